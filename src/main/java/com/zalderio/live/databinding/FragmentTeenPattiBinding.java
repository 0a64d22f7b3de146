/*
 * Binds the RelativeLayout-rooted view tree of R.layout.fragment_teen_patti to 49 typed child
 * references, so callers can reach those views without their own lookups. inflate inflates the
 * layout, optionally attaches it, and hands it to bind. bind looks up every child id in a fixed
 * order and constructs the holder only when all of them are found. The private constructor is
 * called only from bind, so every public field of an instance returned by bind is non-null. On the
 * first missing id, bind reports that id's resource name and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

// Binding for the fragment_teen_patti layout
public final class FragmentTeenPattiBinding {

    /**
     * This is the inflated root cast to RelativeLayout. bind performs that cast only after all
     * child lookups succeed, so a root of another class throws ClassCastException at the very end.
     */
    private final RelativeLayout rootView;

    /**
     * These come from ids of the same names. Like every field here, they are final, set once by
     * the constructor and never reassigned.
     */
    public final LinearLayout greenlayout;
    public final LinearLayout redlayout;
    public final LinearLayout parpelLayout;
    /**
     * FrameLayouts found under the ids greenframe, redframe and purpleframe.
     */
    public final FrameLayout greenframe;
    public final FrameLayout redframe;
    public final FrameLayout purpleframe;
    /**
     * LinearLayouts found under the ids greenChair, redChair and purpleChair.
     */
    public final LinearLayout greenChair;
    public final LinearLayout redChair;
    public final LinearLayout purpleChair;
    /**
     * These come from ids spelled with an underscore: greenLayout_overlay, redLayout_overlay and
     * parpelLayout_overlay. Search the layout XML for those spellings, not for the field names.
     */
    public final LinearLayout greenLayoutOverlay;
    public final LinearLayout redLayoutOverlay;
    public final LinearLayout parpelLayoutOverlay;
    /**
     * TextViews from the ids greenYou, redYou, purpleyou and purple, each spelled exactly like its
     * field.
     */
    public final TextView greenYou;
    public final TextView redYou;
    public final TextView purpleyou;
    public final TextView purple;
    /**
     * Each colour has four ImageViews: Card1 to Card3 plus a CardRebon view. Each comes from an id
     * spelled exactly like the field.
     */
    public final ImageView greenCard1;
    public final ImageView greenCard2;
    public final ImageView greenCard3;
    public final ImageView greenCardRebon;
    public final ImageView redCard1;
    public final ImageView redCard2;
    public final ImageView redCard3;
    public final ImageView redCardRebon;
    public final ImageView purpleCard1;
    public final ImageView purpleCard2;
    public final ImageView purpleCard3;
    public final ImageView purpleCardRebon;
    /**
     * Comes from the id left_corner.
     */
    public final LinearLayout leftCorner;
    /**
     * TextViews from the ids greenResult, redResult and purpleResult.
     */
    public final TextView greenResult;
    public final TextView redResult;
    public final TextView purpleResult;
    /**
     * tvStatus, tvResult, timerText, usercoin and incomingcoin each come from an id spelled like
     * the field.
     */
    public final TextView tvStatus;
    public final TextView tvResult;
    public final TextView timerText;
    public final TextView usercoin;
    public final TextView incomingcoin;
    /**
     * Comes from the id coin_layer.
     */
    public final LinearLayout coinLayer;
    /**
     * TextViews from the ids greenPot and redPot.
     */
    public final TextView greenPot;
    public final TextView redPot;
    /**
     * RelativeLayouts from the ids amount1k, amount10k, amount50k and amount100k.
     */
    public final RelativeLayout amount1k;
    public final RelativeLayout amount10k;
    public final RelativeLayout amount50k;
    public final RelativeLayout amount100k;
    /**
     * Five ImageViews: one for each amount layout above, plus amountImage500, which has no
     * RelativeLayout field of its own.
     */
    public final ImageView amountImage1k;
    public final ImageView amountImage10k;
    public final ImageView amountImage50k;
    public final ImageView amountImage100k;
    public final ImageView amountImage500;

    /**
     * After rootView, the parameters follow the lookup order in bind, not the field declaration
     * order. Many neighbouring parameters share a type, so swapping two of them, such as
     * greenCard1 and greenCard2, still compiles but wires the wrong view to the field.
     */
    private FragmentTeenPattiBinding(RelativeLayout rootView, RelativeLayout amount100k, RelativeLayout amount10k,
            RelativeLayout amount1k, RelativeLayout amount50k, ImageView amountImage100k, ImageView amountImage10k,
            ImageView amountImage1k, ImageView amountImage500, ImageView amountImage50k, LinearLayout coinLayer,
            ImageView greenCard1, ImageView greenCard2, ImageView greenCard3, ImageView greenCardRebon,
            LinearLayout greenChair, LinearLayout greenLayoutOverlay, TextView greenPot, TextView greenResult,
            TextView greenYou, FrameLayout greenframe, LinearLayout greenlayout, TextView incomingcoin,
            LinearLayout leftCorner, LinearLayout parpelLayout, LinearLayout parpelLayoutOverlay, TextView purple,
            ImageView purpleCard1, ImageView purpleCard2, ImageView purpleCard3, ImageView purpleCardRebon,
            LinearLayout purpleChair, TextView purpleResult, FrameLayout purpleframe, TextView purpleyou,
            ImageView redCard1, ImageView redCard2, ImageView redCard3, ImageView redCardRebon, LinearLayout redChair,
            LinearLayout redLayoutOverlay, TextView redPot, TextView redResult, TextView redYou, FrameLayout redframe,
            LinearLayout redlayout, TextView timerText, TextView tvResult, TextView tvStatus, TextView usercoin) {
        this.rootView = rootView;
        this.amount100k = amount100k;
        this.amount10k = amount10k;
        this.amount1k = amount1k;
        this.amount50k = amount50k;
        this.amountImage100k = amountImage100k;
        this.amountImage10k = amountImage10k;
        this.amountImage1k = amountImage1k;
        this.amountImage500 = amountImage500;
        this.amountImage50k = amountImage50k;
        this.coinLayer = coinLayer;
        this.greenCard1 = greenCard1;
        this.greenCard2 = greenCard2;
        this.greenCard3 = greenCard3;
        this.greenCardRebon = greenCardRebon;
        this.greenChair = greenChair;
        this.greenLayoutOverlay = greenLayoutOverlay;
        this.greenPot = greenPot;
        this.greenResult = greenResult;
        this.greenYou = greenYou;
        this.greenframe = greenframe;
        this.greenlayout = greenlayout;
        this.incomingcoin = incomingcoin;
        this.leftCorner = leftCorner;
        this.parpelLayout = parpelLayout;
        this.parpelLayoutOverlay = parpelLayoutOverlay;
        this.purple = purple;
        this.purpleCard1 = purpleCard1;
        this.purpleCard2 = purpleCard2;
        this.purpleCard3 = purpleCard3;
        this.purpleCardRebon = purpleCardRebon;
        this.purpleChair = purpleChair;
        this.purpleResult = purpleResult;
        this.purpleframe = purpleframe;
        this.purpleyou = purpleyou;
        this.redCard1 = redCard1;
        this.redCard2 = redCard2;
        this.redCard3 = redCard3;
        this.redCardRebon = redCardRebon;
        this.redChair = redChair;
        this.redLayoutOverlay = redLayoutOverlay;
        this.redPot = redPot;
        this.redResult = redResult;
        this.redYou = redYou;
        this.redframe = redframe;
        this.redlayout = redlayout;
        this.timerText = timerText;
        this.tvResult = tvResult;
        this.tvStatus = tvStatus;
        this.usercoin = usercoin;
    }

    /**
     * Returns the same object as getRootView, typed as a plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout parameters for the root and nothing
     * is attached. The caller must add the root to a container itself.
     */
    public static FragmentTeenPattiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeenPattiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. Passing parent still lets LayoutInflater build
        // layout parameters for the root from it.
        View root = inflater.inflate(R.layout.fragment_teen_patti, parent, false);
        // Attachment happens before bind checks the children. A root with a missing child
        // therefore stays inside parent even though bind then returns null. parent must be
        // non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * rootView must not be null, because the failure path calls rootView.getResources() on it.
     */
    public static FragmentTeenPattiBinding bind(View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the report. id is assigned
        // before each lookup, so on break it still holds the id that failed. Example: if greenPot
        // is missing, the lookups from amount100k through greenLayout_overlay succeed, id is
        // R.id.greenPot at the break, the message names greenPot, and greenResult and every later
        // id are never looked up.
        missingId: {
            // Lookups run in ASCII order of the id names, so uppercase sorts first: amount100k
            // comes before amount10k, and greenYou before greenframe. This order decides which
            // missing id gets reported when several are absent.
            id = R.id.amount100k;
            // findChildViewById searches the views under rootView. The cast is unchecked, so a
            // view with the right id but a different class throws ClassCastException instead of
            // being reported as missing.
            RelativeLayout amount100k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount100k == null) break missingId;
            id = R.id.amount10k;
            RelativeLayout amount10k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount10k == null) break missingId;
            id = R.id.amount1k;
            RelativeLayout amount1k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount1k == null) break missingId;
            id = R.id.amount50k;
            RelativeLayout amount50k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount50k == null) break missingId;
            id = R.id.amountImage100k;
            ImageView amountImage100k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage100k == null) break missingId;
            id = R.id.amountImage10k;
            ImageView amountImage10k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage10k == null) break missingId;
            id = R.id.amountImage1k;
            ImageView amountImage1k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage1k == null) break missingId;
            id = R.id.amountImage500;
            ImageView amountImage500 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage500 == null) break missingId;
            id = R.id.amountImage50k;
            ImageView amountImage50k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage50k == null) break missingId;
            id = R.id.coin_layer;
            LinearLayout coinLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (coinLayer == null) break missingId;
            id = R.id.greenCard1;
            ImageView greenCard1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (greenCard1 == null) break missingId;
            id = R.id.greenCard2;
            ImageView greenCard2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (greenCard2 == null) break missingId;
            id = R.id.greenCard3;
            ImageView greenCard3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (greenCard3 == null) break missingId;
            id = R.id.greenCardRebon;
            ImageView greenCardRebon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (greenCardRebon == null) break missingId;
            id = R.id.greenChair;
            LinearLayout greenChair = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (greenChair == null) break missingId;
            id = R.id.greenLayout_overlay;
            LinearLayout greenLayoutOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (greenLayoutOverlay == null) break missingId;
            id = R.id.greenPot;
            TextView greenPot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (greenPot == null) break missingId;
            id = R.id.greenResult;
            TextView greenResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (greenResult == null) break missingId;
            id = R.id.greenYou;
            TextView greenYou = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (greenYou == null) break missingId;
            id = R.id.greenframe;
            FrameLayout greenframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (greenframe == null) break missingId;
            id = R.id.greenlayout;
            LinearLayout greenlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (greenlayout == null) break missingId;
            id = R.id.incomingcoin;
            TextView incomingcoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (incomingcoin == null) break missingId;
            id = R.id.left_corner;
            LinearLayout leftCorner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftCorner == null) break missingId;
            id = R.id.parpelLayout;
            LinearLayout parpelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parpelLayout == null) break missingId;
            id = R.id.parpelLayout_overlay;
            LinearLayout parpelLayoutOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parpelLayoutOverlay == null) break missingId;
            id = R.id.purple;
            TextView purple = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purple == null) break missingId;
            id = R.id.purpleCard1;
            ImageView purpleCard1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (purpleCard1 == null) break missingId;
            id = R.id.purpleCard2;
            ImageView purpleCard2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (purpleCard2 == null) break missingId;
            id = R.id.purpleCard3;
            ImageView purpleCard3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (purpleCard3 == null) break missingId;
            id = R.id.purpleCardRebon;
            ImageView purpleCardRebon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (purpleCardRebon == null) break missingId;
            id = R.id.purpleChair;
            LinearLayout purpleChair = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (purpleChair == null) break missingId;
            id = R.id.purpleResult;
            TextView purpleResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purpleResult == null) break missingId;
            id = R.id.purpleframe;
            FrameLayout purpleframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (purpleframe == null) break missingId;
            id = R.id.purpleyou;
            TextView purpleyou = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purpleyou == null) break missingId;
            id = R.id.redCard1;
            ImageView redCard1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redCard1 == null) break missingId;
            id = R.id.redCard2;
            ImageView redCard2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redCard2 == null) break missingId;
            id = R.id.redCard3;
            ImageView redCard3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redCard3 == null) break missingId;
            id = R.id.redCardRebon;
            ImageView redCardRebon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redCardRebon == null) break missingId;
            id = R.id.redChair;
            LinearLayout redChair = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (redChair == null) break missingId;
            id = R.id.redLayout_overlay;
            LinearLayout redLayoutOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (redLayoutOverlay == null) break missingId;
            id = R.id.redPot;
            TextView redPot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (redPot == null) break missingId;
            id = R.id.redResult;
            TextView redResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (redResult == null) break missingId;
            id = R.id.redYou;
            TextView redYou = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (redYou == null) break missingId;
            id = R.id.redframe;
            FrameLayout redframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (redframe == null) break missingId;
            id = R.id.redlayout;
            LinearLayout redlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (redlayout == null) break missingId;
            id = R.id.timerText;
            TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) break missingId;
            id = R.id.tvResult;
            TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) break missingId;
            id = R.id.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missingId;
            id = R.id.usercoin;
            TextView usercoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usercoin == null) break missingId;
            // Reached only when all 49 lookups returned non-null views. The arguments must stay in
            // the constructor's parameter order.
            return new FragmentTeenPattiBinding((RelativeLayout) rootView,
                    amount100k, amount10k, amount1k, amount50k,
                    amountImage100k, amountImage10k, amountImage1k, amountImage500, amountImage50k,
                    coinLayer, greenCard1, greenCard2, greenCard3, greenCardRebon,
                    greenChair, greenLayoutOverlay, greenPot, greenResult,
                    greenYou, greenframe, greenlayout, incomingcoin,
                    leftCorner, parpelLayout, parpelLayoutOverlay, purple,
                    purpleCard1, purpleCard2, purpleCard3, purpleCardRebon,
                    purpleChair, purpleResult, purpleframe, purpleyou,
                    redCard1, redCard2, redCard3, redCardRebon,
                    redChair, redLayoutOverlay, redPot, redResult,
                    redYou, redframe, redlayout, timerText,
                    tvResult, tvStatus, usercoin);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than printing a bare number.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Callers must handle null here. No partly filled binding is ever constructed, because the
        // constructor is called only after every check passes.
        return null;
    }
}
