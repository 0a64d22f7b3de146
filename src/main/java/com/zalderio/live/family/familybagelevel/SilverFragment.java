/*
 * Silver page of the family badge level pager: it only inflates fragment_silver, and
 * FamilyBageTabAdapter creates it for position 1, the second tab.
 */
package com.zalderio.live.family.familybagelevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalderio.live.R;

public class SilverFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_silver, container, false);
    }
}
