/*
 * Gives typed access to the views of the fragment_roulette layout, with one final field per view.
 * Either inflate overload inflates the layout and passes its root to bind, or a caller passes an
 * already inflated view to bind directly. bind searches for every required child by id in a fixed
 * order and calls the private constructor only after all are found, so a built instance holds no
 * null field. When any child is missing, bind reports that view's resource name through
 * ErrorReporter and returns null, so every caller of inflate or bind must handle a null result.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentRouletteBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and the public main field
   * refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ball;

  @NonNull
  public final TextView blackText;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalized, so
   * chose_1_12 becomes chose112 and frame_layout_Balck becomes frameLayoutBalck. Renaming an id in
   * the layout changes the R.id constant that bind refers to, so the lookup must change with it.
   */
  @NonNull
  public final RelativeLayout chose112;

  @NonNull
  public final RelativeLayout chose1324;

  @NonNull
  public final RelativeLayout chose2536;

  @NonNull
  public final RelativeLayout choseBlack;

  @NonNull
  public final RelativeLayout choseDouble;

  @NonNull
  public final RelativeLayout choseRed;

  @NonNull
  public final RelativeLayout choseSingle;

  @NonNull
  public final RelativeLayout coin100k;

  @NonNull
  public final RelativeLayout coin10k;

  @NonNull
  public final RelativeLayout coin1k;

  @NonNull
  public final RelativeLayout coin500;

  @NonNull
  public final RelativeLayout coin50k;

  @NonNull
  public final TextView dobaleText;

  @NonNull
  public final FrameLayout frameLayout112;

  @NonNull
  public final FrameLayout frameLayout1324;

  @NonNull
  public final FrameLayout frameLayout2536;

  @NonNull
  public final FrameLayout frameLayoutBalck;

  @NonNull
  public final FrameLayout frameLayoutDouble;

  @NonNull
  public final FrameLayout frameLayoutRed;

  @NonNull
  public final FrameLayout frameLayoutSingle;

  @NonNull
  public final FrameLayout frameLayoutZoro;

  @NonNull
  public final RelativeLayout machine;

  /**
   * Not a child found by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView musicButton;

  @NonNull
  public final TextView range13to24Text;

  @NonNull
  public final TextView range1to12Text;

  @NonNull
  public final TextView range25to36Text;

  @NonNull
  public final TextView redText;

  @NonNull
  public final ImageView rouleteNumber;

  @NonNull
  public final FrameLayout rouletteContainer;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final ImageView searchPlate;

  @NonNull
  public final TextView singleText;

  /**
   * Declared as AppCompatButton, so the view with id start must be that class or a subclass;
   * otherwise bind throws ClassCastException at its cast instead of reporting a missing view.
   */
  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final ImageView table;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final TextView zeroText;

  @NonNull
  public final RelativeLayout zoroChose;

  /**
   * Private, so the only caller is bind, which has already checked each child for null; each
   * argument is stored unchanged in the field of the same name.
   */
  private FragmentRouletteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ball,
      @NonNull TextView blackText, @NonNull RelativeLayout chose112,
      @NonNull RelativeLayout chose1324, @NonNull RelativeLayout chose2536,
      @NonNull RelativeLayout choseBlack, @NonNull RelativeLayout choseDouble,
      @NonNull RelativeLayout choseRed, @NonNull RelativeLayout choseSingle,
      @NonNull RelativeLayout coin100k, @NonNull RelativeLayout coin10k,
      @NonNull RelativeLayout coin1k, @NonNull RelativeLayout coin500,
      @NonNull RelativeLayout coin50k, @NonNull TextView dobaleText,
      @NonNull FrameLayout frameLayout112, @NonNull FrameLayout frameLayout1324,
      @NonNull FrameLayout frameLayout2536, @NonNull FrameLayout frameLayoutBalck,
      @NonNull FrameLayout frameLayoutDouble, @NonNull FrameLayout frameLayoutRed,
      @NonNull FrameLayout frameLayoutSingle, @NonNull FrameLayout frameLayoutZoro,
      @NonNull RelativeLayout machine, @NonNull RelativeLayout main, @NonNull ImageView musicButton,
      @NonNull TextView range13to24Text, @NonNull TextView range1to12Text,
      @NonNull TextView range25to36Text, @NonNull TextView redText,
      @NonNull ImageView rouleteNumber, @NonNull FrameLayout rouletteContainer,
      @NonNull TextView roundNumber, @NonNull ImageView searchPlate, @NonNull TextView singleText,
      @NonNull AppCompatButton start, @NonNull ImageView stop, @NonNull ImageView table,
      @NonNull TextView timerText, @NonNull TextView userBalance, @NonNull TextView zeroText,
      @NonNull RelativeLayout zoroChose) {
    this.rootView = rootView;
    this.ball = ball;
    this.blackText = blackText;
    this.chose112 = chose112;
    this.chose1324 = chose1324;
    this.chose2536 = chose2536;
    this.choseBlack = choseBlack;
    this.choseDouble = choseDouble;
    this.choseRed = choseRed;
    this.choseSingle = choseSingle;
    this.coin100k = coin100k;
    this.coin10k = coin10k;
    this.coin1k = coin1k;
    this.coin500 = coin500;
    this.coin50k = coin50k;
    this.dobaleText = dobaleText;
    this.frameLayout112 = frameLayout112;
    this.frameLayout1324 = frameLayout1324;
    this.frameLayout2536 = frameLayout2536;
    this.frameLayoutBalck = frameLayoutBalck;
    this.frameLayoutDouble = frameLayoutDouble;
    this.frameLayoutRed = frameLayoutRed;
    this.frameLayoutSingle = frameLayoutSingle;
    this.frameLayoutZoro = frameLayoutZoro;
    this.machine = machine;
    this.main = main;
    this.musicButton = musicButton;
    this.range13to24Text = range13to24Text;
    this.range1to12Text = range1to12Text;
    this.range25to36Text = range25to36Text;
    this.redText = redText;
    this.rouleteNumber = rouleteNumber;
    this.rouletteContainer = rouletteContainer;
    this.roundNumber = roundNumber;
    this.searchPlate = searchPlate;
    this.singleText = singleText;
    this.start = start;
    this.stop = stop;
    this.table = table;
    this.timerText = timerText;
    this.userBalance = userBalance;
    this.zeroText = zeroText;
    this.zoroChose = zoroChose;
  }

  /**
   * Returns the layout's top view, which is the object bind was given and also the main field.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no container
   * from which to build layout parameters for the root.
   */
  public static FragmentRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_roulette and binds it. When attachToParent is true the parent must not be
   * null, because the new view is added with parent.addView.
   */
  public static FragmentRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, while
    // attaching stays false here; with attachToRoot true, LayoutInflater would return the parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_roulette, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root pointing at the inflated layout, which is the view bind
      // needs to search.
      parent.addView(root);
    }
    // If bind returns null, this also returns null, and a view added to parent just before stays
    // attached.
    return bind(root);
  }

  /**
   * Builds the binding from a view that already holds the fragment_roulette tree; the root must be
   * a RelativeLayout. Each child is fetched with ViewBindings.findChildViewById and cast to its
   * field type, so a view of the wrong class throws ClassCastException rather than taking the
   * missing-view path.
   */
  public static FragmentRouletteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each check writes its id before searching, which is what keeps id naming the failed view at
    // a break. Reaching the return inside the block is the only way to get a non-null result.
    missingId: {
      id = R.id.ball;
      ImageView ball = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.blackText;
      TextView blackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blackText == null) {
        break missingId;
      }

      // Example: if ball and blackText are found but chose_1_12 is not, the break here leaves id
      // equal to R.id.chose_1_12. Views searched later, such as coin_100k, are neither looked up
      // nor reported, even if they are also missing.
      id = R.id.chose_1_12;
      RelativeLayout chose112 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chose112 == null) {
        break missingId;
      }

      id = R.id.chose_13_24;
      RelativeLayout chose1324 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chose1324 == null) {
        break missingId;
      }

      id = R.id.chose_25_36;
      RelativeLayout chose2536 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chose2536 == null) {
        break missingId;
      }

      id = R.id.chose_black;
      RelativeLayout choseBlack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (choseBlack == null) {
        break missingId;
      }

      id = R.id.chose_double;
      RelativeLayout choseDouble = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (choseDouble == null) {
        break missingId;
      }

      id = R.id.chose_red;
      RelativeLayout choseRed = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (choseRed == null) {
        break missingId;
      }

      id = R.id.chose_single;
      RelativeLayout choseSingle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (choseSingle == null) {
        break missingId;
      }

      id = R.id.coin_100k;
      RelativeLayout coin100k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coin100k == null) {
        break missingId;
      }

      id = R.id.coin_10k;
      RelativeLayout coin10k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coin10k == null) {
        break missingId;
      }

      id = R.id.coin_1k;
      RelativeLayout coin1k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coin1k == null) {
        break missingId;
      }

      id = R.id.coin_500;
      RelativeLayout coin500 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coin500 == null) {
        break missingId;
      }

      id = R.id.coin_50k;
      RelativeLayout coin50k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coin50k == null) {
        break missingId;
      }

      id = R.id.dobaleText;
      TextView dobaleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dobaleText == null) {
        break missingId;
      }

      id = R.id.frame_layout_1_12;
      FrameLayout frameLayout112 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout112 == null) {
        break missingId;
      }

      id = R.id.frame_layout_13_24;
      FrameLayout frameLayout1324 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1324 == null) {
        break missingId;
      }

      id = R.id.frame_layout_25_36;
      FrameLayout frameLayout2536 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2536 == null) {
        break missingId;
      }

      id = R.id.frame_layout_Balck;
      FrameLayout frameLayoutBalck = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBalck == null) {
        break missingId;
      }

      id = R.id.frame_layout_double;
      FrameLayout frameLayoutDouble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDouble == null) {
        break missingId;
      }

      id = R.id.frame_layout_Red;
      FrameLayout frameLayoutRed = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRed == null) {
        break missingId;
      }

      id = R.id.frame_layout_Single;
      FrameLayout frameLayoutSingle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSingle == null) {
        break missingId;
      }

      id = R.id.frame_layout_zoro;
      FrameLayout frameLayoutZoro = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutZoro == null) {
        break missingId;
      }

      id = R.id.machine;
      RelativeLayout machine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (machine == null) {
        break missingId;
      }

      // The root itself is used for main, so there is no id to set and no null check; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.music_button;
      ImageView musicButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.range13to24Text;
      TextView range13to24Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (range13to24Text == null) {
        break missingId;
      }

      id = R.id.range1to12Text;
      TextView range1to12Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (range1to12Text == null) {
        break missingId;
      }

      id = R.id.range25to36Text;
      TextView range25to36Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (range25to36Text == null) {
        break missingId;
      }

      id = R.id.redText;
      TextView redText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redText == null) {
        break missingId;
      }

      id = R.id.roulete_Number;
      ImageView rouleteNumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rouleteNumber == null) {
        break missingId;
      }

      id = R.id.rouletteContainer;
      FrameLayout rouletteContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rouletteContainer == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.search_plate;
      ImageView searchPlate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchPlate == null) {
        break missingId;
      }

      id = R.id.singleText;
      TextView singleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleText == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatButton start = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.table;
      ImageView table = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.userBalance;
      TextView userBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.zeroText;
      TextView zeroText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zeroText == null) {
        break missingId;
      }

      id = R.id.zoro_chose;
      RelativeLayout zoroChose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoroChose == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must keep the same order as the
      // constructor's parameters, since many share a type and a swap would still compile.
      return new FragmentRouletteBinding((RelativeLayout) rootView, ball, blackText, chose112,
          chose1324, chose2536, choseBlack, choseDouble, choseRed, choseSingle, coin100k, coin10k,
          coin1k, coin500, coin50k, dobaleText, frameLayout112, frameLayout1324, frameLayout2536,
          frameLayoutBalck, frameLayoutDouble, frameLayoutRed, frameLayoutSingle, frameLayoutZoro,
          machine, main, musicButton, range13to24Text, range1to12Text, range25to36Text, redText,
          rouleteNumber, rouletteContainer, roundNumber, searchPlate, singleText, start, stop, table,
          timerText, userBalance, zeroText, zoroChose);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:type/entry, so in the example above the message ends in id/chose_1_12 rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // After the report the method returns null rather than a partial binding.
    return null;
  }
}
