/*
 * Exposes the activity_withdrawal layout as a RelativeLayout root and sixteen required children.
 * Among them are six EditTexts, a Spinner, two LinearLayouts and a RelativeLayout. Both inflate
 * methods create the tree and pass it to bind, which finds the children one by one in a fixed
 * order and stores them with the root. For the first missing child, its resource name goes to
 * ErrorReporter.report and bind returns null. The binding itself only stores references and
 * registers no listeners.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, through the private constructor, and only when all sixteen children
 * were found. So every public field of a returned instance is non-null.
 */
public final class ActivityWithdrawalBinding {
    private final RelativeLayout rootView;
    public final ImageView back;
    public final LinearLayout bankTransferContainer;
    /**
     * This field is typed as RelativeLayout, not a button class. bind casts the view with id
     * btnSelectSeller to RelativeLayout, so the layout must declare that class or a subclass.
     */
    public final RelativeLayout btnSelectSeller;
    public final LinearLayout coinResellerContainer;
    public final ProgressBar progressBar;
    /**
     * This is a TextView, as are tvSelectedSeller, withdrawBalance and withdrawConversion. A
     * Button under this id would also pass the cast, since Button extends TextView.
     */
    public final TextView submitWithdrawal;
    public final TextView tvSelectedSeller;
    /**
     * This is the first of six EditText fields. Each is cast to EditText in bind, so an
     * AppCompatEditText in the layout also passes, because it extends EditText.
     */
    public final EditText withdrawAccountName;
    public final EditText withdrawAccountNumber;
    public final EditText withdrawAmount;
    public final TextView withdrawBalance;
    public final EditText withdrawBankName;
    public final TextView withdrawConversion;
    /**
     * bind casts to Spinner, so any Spinner subclass under this id is accepted.
     */
    public final Spinner withdrawPaymentMethod;
    public final EditText withdrawResellerUsername;
    public final EditText withdrawRoutingNumber;

    /**
     * Stores each argument unchanged. bind passes seventeen references by position, and many
     * neighbouring parameters share a type, such as withdrawAccountName, withdrawAccountNumber and
     * withdrawAmount. Reordering parameters here without changing the call in bind would still
     * compile and give fields the wrong views.
     */
    private ActivityWithdrawalBinding(RelativeLayout rootView, ImageView back, LinearLayout bankTransferContainer, RelativeLayout btnSelectSeller, LinearLayout coinResellerContainer, ProgressBar progressBar, TextView submitWithdrawal, TextView tvSelectedSeller, EditText withdrawAccountName, EditText withdrawAccountNumber, EditText withdrawAmount, TextView withdrawBalance, EditText withdrawBankName, TextView withdrawConversion, Spinner withdrawPaymentMethod, EditText withdrawResellerUsername, EditText withdrawRoutingNumber) {
        this.rootView = rootView;
        this.back = back;
        this.bankTransferContainer = bankTransferContainer;
        this.btnSelectSeller = btnSelectSeller;
        this.coinResellerContainer = coinResellerContainer;
        this.progressBar = progressBar;
        this.submitWithdrawal = submitWithdrawal;
        this.tvSelectedSeller = tvSelectedSeller;
        this.withdrawAccountName = withdrawAccountName;
        this.withdrawAccountNumber = withdrawAccountNumber;
        this.withdrawAmount = withdrawAmount;
        this.withdrawBalance = withdrawBalance;
        this.withdrawBankName = withdrawBankName;
        this.withdrawConversion = withdrawConversion;
        this.withdrawPaymentMethod = withdrawPaymentMethod;
        this.withdrawResellerUsername = withdrawResellerUsername;
        this.withdrawRoutingNumber = withdrawRoutingNumber;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. The caller places the returned root, for
     * example with setContentView(getRoot()).
     */
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater) {
        return ActivityWithdrawalBinding.inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise the addView call throws
     * NullPointerException.
     */
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root, which bind casts
        // to RelativeLayout. A given parent only supplies LayoutParams here and is joined by the
        // explicit addView below.
        View root2 = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return ActivityWithdrawalBinding.bind(root2);
    }

    /**
     * Checks the sixteen ids in a fixed order, from back through withdrawRoutingNumber, nesting
     * each lookup under the success of the one before. id always holds the id of the latest
     * lookup. For example, if back, bankTransferContainer and btnSelectSeller are present but
     * coinResellerContainer is absent, the fourth check fails and no further lookups run. The
     * report then names R.id.coinResellerContainer.
     */
    public static ActivityWithdrawalBinding bind(View rootView) {
        int id = R.id.back;
        // findChildViewById searches beneath rootView and returns null for an absent id. The cast
        // is unchecked, so a view of another class under this id throws ClassCastException instead
        // of being reported.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.bankTransferContainer;
            LinearLayout bankTransferContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bankTransferContainer != null) {
                id = R.id.btnSelectSeller;
                RelativeLayout btnSelectSeller = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnSelectSeller != null) {
                    id = R.id.coinResellerContainer;
                    LinearLayout coinResellerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (coinResellerContainer != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.submitWithdrawal;
                            TextView submitWithdrawal = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (submitWithdrawal != null) {
                                id = R.id.tvSelectedSeller;
                                TextView tvSelectedSeller = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSelectedSeller != null) {
                                    id = R.id.withdrawAccountName;
                                    EditText withdrawAccountName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (withdrawAccountName != null) {
                                        id = R.id.withdrawAccountNumber;
                                        EditText withdrawAccountNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (withdrawAccountNumber != null) {
                                            id = R.id.withdrawAmount;
                                            EditText withdrawAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (withdrawAmount != null) {
                                                id = R.id.withdrawBalance;
                                                TextView withdrawBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (withdrawBalance != null) {
                                                    id = R.id.withdrawBankName;
                                                    EditText withdrawBankName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (withdrawBankName != null) {
                                                        id = R.id.withdrawConversion;
                                                        TextView withdrawConversion = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (withdrawConversion != null) {
                                                            id = R.id.withdrawPaymentMethod;
                                                            Spinner withdrawPaymentMethod = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                            if (withdrawPaymentMethod != null) {
                                                                id = R.id.withdrawResellerUsername;
                                                                EditText withdrawResellerUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (withdrawResellerUsername != null) {
                                                                    id = R.id.withdrawRoutingNumber;
                                                                    EditText withdrawRoutingNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (withdrawRoutingNumber != null) {
                                                                        // Runs only after all sixteen lookups succeeded. The
                                                                        // root is cast here, so a missing child is reported
                                                                        // before the root's class is checked. A root that is
                                                                        // not a RelativeLayout throws ClassCastException at
                                                                        // this point.
                                                                        return new ActivityWithdrawalBinding((RelativeLayout) rootView, back, bankTransferContainer, btnSelectSeller, coinResellerContainer, progressBar, submitWithdrawal, tvSelectedSeller, withdrawAccountName, withdrawAccountNumber, withdrawAmount, withdrawBalance, withdrawBankName, withdrawConversion, withdrawPaymentMethod, withdrawResellerUsername, withdrawRoutingNumber);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a lookup returned null. getResourceName gives the full
        // package:type/entry name of that id, so the message names the exact missing view.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // bind and both inflate methods then return null. A caller that reads a field without a
        // null check fails with NullPointerException.
        return null;
    }
}
