/*
 * Bottom sheet dialog that hosts another fragment and sizes itself to its content, capped at a
 * fraction of the screen height. The hosted fragment goes into a container through the child
 * fragment manager. The position value chooses the cap and is saved across recreation. Chat-item
 * clicks close the sheet and are forwarded to the activity.
 */
package com.zalderio.live.liveroom;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.live.Chat.Chat;
import com.zalderio.live.Chat.ChatFragment;
import com.zalderio.live.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class UniversalBottomSheet extends BottomSheetDialogFragment implements ChatFragment.OnChatItemClickListener {
    /**
     * Set only by the two-argument constructor. After the system recreates the sheet it is null,
     * so onCreateView skips the replace transaction.
     */
    private Fragment targetFragment;
    /**
     * Only the height cap reads it: 2 selects 65% of the screen and any other value selects 80%.
     */
    private int position;

    public UniversalBottomSheet() {
        // Required by the framework to recreate the sheet; the child fragment is restored by the child fragment manager
    }

    /**
     * Fields passed to a non-default fragment constructor are lost on recreation, which is why
     * position is also written to the saved state.
     */
    public UniversalBottomSheet(Fragment targetFragment, int position) {
        this.targetFragment = targetFragment;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is no saved state, the constructor's value is kept, and it is also the
        // default if the key is missing.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", position);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @Override
    public void onChatItemClick(Chat chat) {
        // Dismissing before forwarding closes the sheet before the activity acts on the chat.
        dismiss();  // Close the BottomSheet first
        // If the host activity does not implement the listener, the click is dropped after the
        // sheet has already closed.
        if (getActivity() instanceof ChatFragment.OnChatItemClickListener) {
            ((ChatFragment.OnChatItemClickListener) getActivity()).onChatItemClick(chat); // Forward click event
        }
    }

    /**
     * Returns the container view. When a target is present, the hosted fragment is placed inside
     * it through the child fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_container, container, false);

        // Load your existing fragment inside the BottomSheet
        if (targetFragment != null) {
            // The child manager ties the hosted fragment to this sheet's lifecycle. commit is
            // asynchronous, so the fragment attaches after this method returns.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Put the target fragment into the container, then commit
            transaction.replace(R.id.fragmentContainer, targetFragment);
            transaction.commit();
        }

        return view;
    }

    /**
     * Caps the sheet at maxHeight or lets it wrap its content, then opens it fully expanded.
     * bottomSheet must have a BottomSheetBehavior, or BottomSheetBehavior.from throws
     * IllegalArgumentException.
     */
    public static void adjustSheetHeight(int maxHeight, View bottomSheet) {
        // Reads the measured height, which is meaningful only after a layout pass and is 0 before
        // one.
        int currentHeight = bottomSheet.getHeight(); // Get actual height
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        // Adjust height properly
        if (currentHeight > maxHeight) {
            // Example: a 1800 px sheet with a 1600 px cap is pinned at 1600 px, while a 900 px
            // sheet stays wrap-content.
            layoutParams.height = maxHeight; // Limit height
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // Normal wrap
        }

        bottomSheet.setLayoutParams(layoutParams);
        // Skipping the collapsed state means dragging down hides the sheet instead of stopping at
        // a peek height.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(3); // expanded state
    }

    /**
     * Sizing is done here because the dialog and its design_bottom_sheet view exist only once the
     * dialog has started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Ensure height updates dynamically after visibility change
        Dialog dialog = getDialog();
        // Both null checks let the method return quietly if the dialog or the material sheet view
        // is missing.
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int screenHeight = displayMetrics.heightPixels;
                // Example: with a 2000 px screen, position 2 gives a cap of 1300 px and any other
                // position gives 1600 px.
                int maxSheetHeight = (int) (screenHeight * (position == 2 ? 0.65 : 0.80));

                // Force reset height
                ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                // Returning to wrap-content first lets the sheet measure its natural height, so an
                // earlier cap does not hide content that has since shrunk or grown.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Combined with the posted call below, this makes adjustSheetHeight read the
                // height from the new layout pass and not a stale value.
                bottomSheet.requestLayout();

                // Delay to ensure height is applied properly
                bottomSheet.post(() -> adjustSheetHeight(maxSheetHeight, bottomSheet));
            }
        }
    }
}
