/*
 * Inflates or binds the item_file layout and holds typed references to its root LinearLayout and
 * four child views. Both inflate overloads end in bind, which looks up each required child by id
 * and, when every one is found, builds the binding through the private constructor, so instances
 * come only from these static methods. When a child is missing, the lookups stop and that child's
 * resource name is passed to ErrorReporter.report.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final SVGAImageView imgFile;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtUrl;

  /**
   * Stores the references without checking them; bind finds all four children before calling this.
   */
  private ItemFileBinding(@NonNull LinearLayout rootView, @NonNull TextView filePath,
      @NonNull SVGAImageView imgFile, @NonNull TextView txtFileName, @NonNull TextView txtUrl) {
    this.rootView = rootView;
    this.filePath = filePath;
    this.imgFile = imgFile;
    this.txtFileName = txtFileName;
    this.txtUrl = txtUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is done
    // separately because inflate returns the parent when it attaches, and bind must receive the
    // item's own root.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The lookups run in the order filePath, imgFile, txtFileName, txtUrl, and id always holds the
    // one just tried. For example, if imgFile is absent, the block exits with id equal to
    // R.id.imgFile, so the message names imgFile and not filePath.
    missingId: {
      id = R.id.filePath;
      TextView filePath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.imgFile;
      SVGAImageView imgFile = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      TextView txtUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      // The cast requires item_file's root element to be a LinearLayout.
      return new ItemFileBinding((LinearLayout) rootView, filePath, imgFile, txtFileName, txtUrl);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the fixed
    // prefix.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
