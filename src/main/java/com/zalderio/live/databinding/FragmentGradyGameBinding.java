/*
 * Holds typed references to the views of the fragment_grady_game layout so callers reach them as
 * fields instead of looking each one up by id. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up every required child by id in a fixed order and,
 * only if all are found, hands them to the private constructor, which stores them in final fields.
 * A lookup that comes back null stops the process at that id, and its resource name is sent to
 * ErrorReporter.fail. The root itself is both getRoot's result and the main field, so the layout's
 * top view must be a RelativeLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; after that every field is
 * fixed, so one binding describes one inflated tree and a new tree needs a new binding.
 */
public final class FragmentGradyGameBinding {
/**
 * The top view of the tree passed to bind, held privately and exposed through getRoot; it is the
 * same object as the public main field, so both references reach one RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

/**
 * The five amount fields are RelativeLayouts found by the ids amount100k, amount10k, amount1k,
 * amount500 and amount50k; the amountImage fields below with the same suffixes are ImageViews
 * found by the matching amountImage ids.
 */
@NonNull
public final RelativeLayout amount100k;

@NonNull
public final RelativeLayout amount10k;

@NonNull
public final RelativeLayout amount1k;

@NonNull
public final RelativeLayout amount500;

@NonNull
public final RelativeLayout amount50k;

@NonNull
public final ImageView amountImage100k;

@NonNull
public final ImageView amountImage10k;

@NonNull
public final ImageView amountImage1k;

@NonNull
public final ImageView amountImage500;

@NonNull
public final ImageView amountImage50k;

/**
 * Eight FrameLayouts looked up by the ids chip_canvas_1 through chip_canvas_8; the field name
 * drops the underscores, so chipCanvas3 holds the view with id chip_canvas_3.
 */
@NonNull
public final FrameLayout chipCanvas1;

@NonNull
public final FrameLayout chipCanvas2;

@NonNull
public final FrameLayout chipCanvas3;

@NonNull
public final FrameLayout chipCanvas4;

@NonNull
public final FrameLayout chipCanvas5;

@NonNull
public final FrameLayout chipCanvas6;

@NonNull
public final FrameLayout chipCanvas7;

@NonNull
public final FrameLayout chipCanvas8;

@NonNull
public final LinearLayout closelayout;

/**
 * Typed as the androidx ConstraintLayout, so the view with this id in the layout must be that
 * class or a subclass, or the cast in bind fails.
 */
@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final LinearLayout history;

/**
 * One of the two RecyclerViews in the binding, winner being the other; this class only locates it
 * and sets no adapter or layout manager on it.
 */
@NonNull
public final RecyclerView historyRound;

@NonNull
public final TextView historyText;

@NonNull
public final TextView holderText1;

/**
 * holer1 to holer8 are LinearLayouts found by ids spelled exactly as the fields; the shared
 * numbering with image1 to image8 is the only link between them that this class shows.
 */
@NonNull
public final LinearLayout holer1;

@NonNull
public final LinearLayout holer2;

@NonNull
public final LinearLayout holer3;

@NonNull
public final LinearLayout holer4;

@NonNull
public final LinearLayout holer5;

@NonNull
public final LinearLayout holer6;

@NonNull
public final LinearLayout holer7;

@NonNull
public final LinearLayout holer8;

@NonNull
public final ImageView image1;

@NonNull
public final ImageView image2;

@NonNull
public final ImageView image3;

@NonNull
public final ImageView image4;

@NonNull
public final ImageView image5;

@NonNull
public final ImageView image6;

@NonNull
public final ImageView image7;

@NonNull
public final ImageView image8;

@NonNull
public final ImageView imageView;

/**
 * layoutOne to layoutTen are LinearLayouts declared and passed in alphabetical order of name
 * rather than numeric order, so constructor arguments must be matched by position with care when a
 * field is added.
 */
@NonNull
public final LinearLayout layoutEight;

@NonNull
public final LinearLayout layoutFive;

@NonNull
public final LinearLayout layoutFour;

@NonNull
public final LinearLayout layoutNine;

@NonNull
public final LinearLayout layoutOne;

@NonNull
public final LinearLayout layoutSeven;

@NonNull
public final LinearLayout layoutSix;

@NonNull
public final LinearLayout layoutTen;

@NonNull
public final LinearLayout layoutThree;

@NonNull
public final LinearLayout layoutTwo;

@NonNull
public final LinearLayout linearLayout;

@NonNull
public final LinearLayout linearLayout2;

/**
 * Not looked up by id: bind casts the root view itself into this field, so it always refers to the
 * same object as getRoot().
 */
@NonNull
public final RelativeLayout main;

@NonNull
public final TextView maxDely;

@NonNull
public final ImageView musicButton;

@NonNull
public final TextView oldResult;

@NonNull
public final ImageView pizzaImag;

/**
 * There is no relativeLayout6 field; bind requires exactly the seven ids relativeLayout,
 * relativeLayout2 to relativeLayout5, relativeLayout7 and relativeLayout8.
 */
@NonNull
public final RelativeLayout relativeLayout;

@NonNull
public final RelativeLayout relativeLayout2;

@NonNull
public final RelativeLayout relativeLayout3;

@NonNull
public final RelativeLayout relativeLayout4;

@NonNull
public final RelativeLayout relativeLayout5;

@NonNull
public final RelativeLayout relativeLayout7;

@NonNull
public final RelativeLayout relativeLayout8;

@NonNull
public final TextView roundKey;

@NonNull
public final TextView runingSecound;

@NonNull
public final ImageView saladImag;

/**
 * Found by id today_revenue; like music_button, history_round and the chip canvases, the
 * underscored id becomes a camel-case field name.
 */
@NonNull
public final TextView todayRevenue;

@NonNull
public final RelativeLayout top;

@NonNull
public final TextView userBalance;

@NonNull
public final RecyclerView winner;

/**
 * Only stores its arguments; bind checks each looked-up view for null before calling, so every
 * argument is non-null here. Parameters follow field order, and bind's call must list them in the
 * same order, since many share a type and a swap would still compile.
 */
private FragmentGradyGameBinding(@NonNull RelativeLayout rootView,
    @NonNull RelativeLayout amount100k, @NonNull RelativeLayout amount10k,
    @NonNull RelativeLayout amount1k, @NonNull RelativeLayout amount500,
    @NonNull RelativeLayout amount50k, @NonNull ImageView amountImage100k,
    @NonNull ImageView amountImage10k, @NonNull ImageView amountImage1k,
    @NonNull ImageView amountImage500, @NonNull ImageView amountImage50k,
    @NonNull FrameLayout chipCanvas1, @NonNull FrameLayout chipCanvas2,
    @NonNull FrameLayout chipCanvas3, @NonNull FrameLayout chipCanvas4,
    @NonNull FrameLayout chipCanvas5, @NonNull FrameLayout chipCanvas6,
    @NonNull FrameLayout chipCanvas7, @NonNull FrameLayout chipCanvas8,
    @NonNull LinearLayout closelayout, @NonNull ConstraintLayout constraintLayout,
    @NonNull LinearLayout history, @NonNull RecyclerView historyRound, @NonNull TextView historyText,
    @NonNull TextView holderText1, @NonNull LinearLayout holer1,
    @NonNull LinearLayout holer2, @NonNull LinearLayout holer3, @NonNull LinearLayout holer4,
    @NonNull LinearLayout holer5, @NonNull LinearLayout holer6,
    @NonNull LinearLayout holer7, @NonNull LinearLayout holer8, @NonNull ImageView image1,
    @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
    @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
    @NonNull ImageView image8, @NonNull ImageView imageView, @NonNull LinearLayout layoutEight,
    @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutFour,
    @NonNull LinearLayout layoutNine, @NonNull LinearLayout layoutOne,
    @NonNull LinearLayout layoutSeven, @NonNull LinearLayout layoutSix,
    @NonNull LinearLayout layoutTen, @NonNull LinearLayout layoutThree,
    @NonNull LinearLayout layoutTwo, @NonNull LinearLayout linearLayout,
    @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout main,
    @NonNull TextView maxDely, @NonNull ImageView musicButton, @NonNull TextView oldResult,
    @NonNull ImageView pizzaImag, @NonNull RelativeLayout relativeLayout,
    @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
    @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
    @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8,
    @NonNull TextView roundKey, @NonNull TextView runingSecound, @NonNull ImageView saladImag,
    @NonNull TextView todayRevenue, @NonNull RelativeLayout top, @NonNull TextView userBalance,
    @NonNull RecyclerView winner) {
  // rootView and main receive the same object from bind, which casts the root once for each
  // argument.
  this.rootView = rootView;
  this.amount100k = amount100k;
  this.amount10k = amount10k;
  this.amount1k = amount1k;
  this.amount500 = amount500;
  this.amount50k = amount50k;
  this.amountImage100k = amountImage100k;
  this.amountImage10k = amountImage10k;
  this.amountImage1k = amountImage1k;
  this.amountImage500 = amountImage500;
  this.amountImage50k = amountImage50k;
  this.chipCanvas1 = chipCanvas1;
  this.chipCanvas2 = chipCanvas2;
  this.chipCanvas3 = chipCanvas3;
  this.chipCanvas4 = chipCanvas4;
  this.chipCanvas5 = chipCanvas5;
  this.chipCanvas6 = chipCanvas6;
  this.chipCanvas7 = chipCanvas7;
  this.chipCanvas8 = chipCanvas8;
  this.closelayout = closelayout;
  this.constraintLayout = constraintLayout;
  this.history = history;
  this.historyRound = historyRound;
  this.historyText = historyText;
  this.holderText1 = holderText1;
  this.holer1 = holer1;
  this.holer2 = holer2;
  this.holer3 = holer3;
  this.holer4 = holer4;
  this.holer5 = holer5;
  this.holer6 = holer6;
  this.holer7 = holer7;
  this.holer8 = holer8;
  this.image1 = image1;
  this.image2 = image2;
  this.image3 = image3;
  this.image4 = image4;
  this.image5 = image5;
  this.image6 = image6;
  this.image7 = image7;
  this.image8 = image8;
  this.imageView = imageView;
  this.layoutEight = layoutEight;
  this.layoutFive = layoutFive;
  this.layoutFour = layoutFour;
  this.layoutNine = layoutNine;
  this.layoutOne = layoutOne;
  this.layoutSeven = layoutSeven;
  this.layoutSix = layoutSix;
  this.layoutTen = layoutTen;
  this.layoutThree = layoutThree;
  this.layoutTwo = layoutTwo;
  this.linearLayout = linearLayout;
  this.linearLayout2 = linearLayout2;
  this.main = main;
  this.maxDely = maxDely;
  this.musicButton = musicButton;
  this.oldResult = oldResult;
  this.pizzaImag = pizzaImag;
  this.relativeLayout = relativeLayout;
  this.relativeLayout2 = relativeLayout2;
  this.relativeLayout3 = relativeLayout3;
  this.relativeLayout4 = relativeLayout4;
  this.relativeLayout5 = relativeLayout5;
  this.relativeLayout7 = relativeLayout7;
  this.relativeLayout8 = relativeLayout8;
  this.roundKey = roundKey;
  this.runingSecound = runingSecound;
  this.saladImag = saladImag;
  this.todayRevenue = todayRevenue;
  this.top = top;
  this.userBalance = userBalance;
  this.winner = winner;
}

/**
 * Returns the root that was passed to bind, already cast to RelativeLayout, so callers get the
 * layout's top view without a cast of their own.
 */
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Shortcut for the three-argument form with no parent and no attaching; the returned root has no
 * parent, so the caller must place it, and the XML root's layout attributes get no parent to
 * generate layout params from.
 */
@NonNull
public static FragmentGradyGameBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentGradyGameBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false even when attaching is asked for: with true, LayoutInflater
  // would return parent instead of the layout's root, and bind would then search the wrong tree.
  // Passing parent still lets the root receive layout params suited to it; the attach is done by
  // hand below.
  View root = inflater.inflate(R.layout.fragment_grady_game, parent, false);
  // addView is called on parent here, so a true attachToParent requires a non-null parent; with
  // false, parent only supplies layout params and may be null.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after any attach, and adding the root to parent does not change the root's own
  // children, so the lookups give the same result either way.
  return bind(root);
}

/**
 * Works on any view whose tree holds the required ids, not only one made by inflate. The root must
 * be a RelativeLayout because it is cast once for main and once for the constructor call. Nullable
 * because the path after the labeled block ends in return null.
 */
@Nullable
public static FragmentGradyGameBinding bind(@NonNull View rootView) {
  // Declared outside the labeled block so that, after a break, it still holds the id whose lookup
  // failed and the code after the block can report it.
  int id;
  // Each lookup sets id first and breaks on null, so the first missing view in this order decides
  // the report. For example, if both amount10k and winner are absent, id is R.id.amount10k at the
  // break and winner is never looked up.
  missingId: {
    id = R.id.amount100k;
    // findChildViewById searches the root's children and their descendants, not rootView itself;
    // the cast throws ClassCastException if a view with this id exists but is of another class,
    // and nothing here catches it.
    RelativeLayout amount100k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (amount100k == null) {
      break missingId;
    }

    id = R.id.amount10k;
    RelativeLayout amount10k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (amount10k == null) {
      break missingId;
    }

    id = R.id.amount1k;
    RelativeLayout amount1k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (amount1k == null) {
      break missingId;
    }

    id = R.id.amount500;
    RelativeLayout amount500 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (amount500 == null) {
      break missingId;
    }

    id = R.id.amount50k;
    RelativeLayout amount50k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (amount50k == null) {
      break missingId;
    }

    id = R.id.amountImage100k;
    ImageView amountImage100k = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (amountImage100k == null) {
      break missingId;
    }

    id = R.id.amountImage10k;
    ImageView amountImage10k = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (amountImage10k == null) {
      break missingId;
    }

    id = R.id.amountImage1k;
    ImageView amountImage1k = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (amountImage1k == null) {
      break missingId;
    }

    id = R.id.amountImage500;
    ImageView amountImage500 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (amountImage500 == null) {
      break missingId;
    }

    id = R.id.amountImage50k;
    ImageView amountImage50k = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (amountImage50k == null) {
      break missingId;
    }

    id = R.id.chip_canvas_1;
    FrameLayout chipCanvas1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas1 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_2;
    FrameLayout chipCanvas2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas2 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_3;
    FrameLayout chipCanvas3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas3 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_4;
    FrameLayout chipCanvas4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas4 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_5;
    FrameLayout chipCanvas5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas5 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_6;
    FrameLayout chipCanvas6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas6 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_7;
    FrameLayout chipCanvas7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas7 == null) {
      break missingId;
    }

    id = R.id.chip_canvas_8;
    FrameLayout chipCanvas8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (chipCanvas8 == null) {
      break missingId;
    }

    id = R.id.closelayout;
    LinearLayout closelayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (closelayout == null) {
      break missingId;
    }

    id = R.id.constraintLayout;
    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout == null) {
      break missingId;
    }

    id = R.id.history;
    LinearLayout history = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (history == null) {
      break missingId;
    }

    // The id history_round maps to the camel-case field historyRound; this is the first
    // RecyclerView required, and winner near the end is the second.
    id = R.id.history_round;
    RecyclerView historyRound = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (historyRound == null) {
      break missingId;
    }

    id = R.id.historyText;
    TextView historyText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (historyText == null) {
      break missingId;
    }

    id = R.id.holderText1;
    TextView holderText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (holderText1 == null) {
      break missingId;
    }

    id = R.id.holer1;
    LinearLayout holer1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer1 == null) {
      break missingId;
    }

    id = R.id.holer2;
    LinearLayout holer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer2 == null) {
      break missingId;
    }

    id = R.id.holer3;
    LinearLayout holer3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer3 == null) {
      break missingId;
    }

    id = R.id.holer4;
    LinearLayout holer4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer4 == null) {
      break missingId;
    }

    id = R.id.holer5;
    LinearLayout holer5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer5 == null) {
      break missingId;
    }

    id = R.id.holer6;
    LinearLayout holer6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer6 == null) {
      break missingId;
    }

    id = R.id.holer7;
    LinearLayout holer7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer7 == null) {
      break missingId;
    }

    id = R.id.holer8;
    LinearLayout holer8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (holer8 == null) {
      break missingId;
    }

    id = R.id.image1;
    ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image1 == null) {
      break missingId;
    }

    id = R.id.image2;
    ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image2 == null) {
      break missingId;
    }

    id = R.id.image3;
    ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image3 == null) {
      break missingId;
    }

    id = R.id.image4;
    ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image4 == null) {
      break missingId;
    }

    id = R.id.image5;
    ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image5 == null) {
      break missingId;
    }

    id = R.id.image6;
    ImageView image6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image6 == null) {
      break missingId;
    }

    id = R.id.image7;
    ImageView image7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image7 == null) {
      break missingId;
    }

    id = R.id.image8;
    ImageView image8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image8 == null) {
      break missingId;
    }

    id = R.id.imageView;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.layoutEight;
    LinearLayout layoutEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutEight == null) {
      break missingId;
    }

    id = R.id.layoutFive;
    LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutFive == null) {
      break missingId;
    }

    id = R.id.layoutFour;
    LinearLayout layoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutFour == null) {
      break missingId;
    }

    id = R.id.layoutNine;
    LinearLayout layoutNine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutNine == null) {
      break missingId;
    }

    id = R.id.layoutOne;
    LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutOne == null) {
      break missingId;
    }

    id = R.id.layoutSeven;
    LinearLayout layoutSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutSeven == null) {
      break missingId;
    }

    id = R.id.layoutSix;
    LinearLayout layoutSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutSix == null) {
      break missingId;
    }

    id = R.id.layoutTen;
    LinearLayout layoutTen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutTen == null) {
      break missingId;
    }

    id = R.id.layoutThree;
    LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutThree == null) {
      break missingId;
    }

    id = R.id.layoutTwo;
    LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutTwo == null) {
      break missingId;
    }

    id = R.id.linearLayout;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (linearLayout == null) {
      break missingId;
    }

    id = R.id.linearLayout2;
    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (linearLayout2 == null) {
      break missingId;
    }

    // The only field not found by id: the root is cast directly, so main needs no null check and
    // can never take the missingId path. If the root is not a RelativeLayout, the cast fails here,
    // after the lookups above have already succeeded.
    RelativeLayout main = (RelativeLayout) rootView;

    id = R.id.maxDely;
    TextView maxDely = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (maxDely == null) {
      break missingId;
    }

    // The id music_button maps to the field musicButton; like every lookup here, a view of another
    // class under this id fails the cast rather than returning null.
    id = R.id.music_button;
    ImageView musicButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (musicButton == null) {
      break missingId;
    }

    id = R.id.oldResult;
    TextView oldResult = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (oldResult == null) {
      break missingId;
    }

    id = R.id.pizzaImag;
    ImageView pizzaImag = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (pizzaImag == null) {
      break missingId;
    }

    id = R.id.relativeLayout;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout == null) {
      break missingId;
    }

    id = R.id.relativeLayout2;
    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout2 == null) {
      break missingId;
    }

    id = R.id.relativeLayout3;
    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout3 == null) {
      break missingId;
    }

    id = R.id.relativeLayout4;
    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout4 == null) {
      break missingId;
    }

    id = R.id.relativeLayout5;
    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout5 == null) {
      break missingId;
    }

    id = R.id.relativeLayout7;
    RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout7 == null) {
      break missingId;
    }

    id = R.id.relativeLayout8;
    RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout8 == null) {
      break missingId;
    }

    id = R.id.roundKey;
    TextView roundKey = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (roundKey == null) {
      break missingId;
    }

    id = R.id.runingSecound;
    TextView runingSecound = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (runingSecound == null) {
      break missingId;
    }

    id = R.id.saladImag;
    ImageView saladImag = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (saladImag == null) {
      break missingId;
    }

    id = R.id.today_revenue;
    TextView todayRevenue = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (todayRevenue == null) {
      break missingId;
    }

    id = R.id.top;
    RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (top == null) {
      break missingId;
    }

    id = R.id.userBalance;
    TextView userBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (userBalance == null) {
      break missingId;
    }

    // This is the last lookup; getting past its check means all 71 id lookups found a view.
    id = R.id.winner;
    RecyclerView winner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (winner == null) {
      break missingId;
    }

    // Argument order must follow the constructor's parameter list. The first argument casts
    // rootView again, which gives the same object as main.
    return new FragmentGradyGameBinding((RelativeLayout) rootView, amount100k, amount10k, amount1k,
        amount500, amount50k, amountImage100k, amountImage10k, amountImage1k, amountImage500,
        amountImage50k, chipCanvas1, chipCanvas2, chipCanvas3, chipCanvas4, chipCanvas5,
        chipCanvas6, chipCanvas7, chipCanvas8, closelayout, constraintLayout, history,
        historyRound, historyText, holderText1, holer1, holer2, holer3, holer4, holer5, holer6,
        holer7, holer8, image1, image2, image3, image4, image5, image6, image7, image8, imageView,
        layoutEight, layoutFive, layoutFour, layoutNine, layoutOne, layoutSeven, layoutSix, layoutTen,
        layoutThree, layoutTwo, linearLayout, linearLayout2, main, maxDely, musicButton, oldResult,
        pizzaImag, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
        relativeLayout7, relativeLayout8, roundKey, runingSecound, saladImag, todayRevenue,
        top, userBalance, winner);
  }
  // Reached only through a break, with id set to the failing lookup; getResourceName turns the
  // integer id into its package:type/entry name, so the message names the id rather than a number.
  String missingId = rootView.getResources().getResourceName(id);
  // The message is the fixed prefix followed by that name; what happens next is decided by
  // ErrorReporter.fail.
  ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
  // Runs only if ErrorReporter.fail returns normally; bind's caller then receives null instead of
  // a binding.
  return null;
}
}
