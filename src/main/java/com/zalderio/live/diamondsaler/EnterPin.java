/*
 * Shows the PIN entry layout as its own edge-to-edge screen, padding the root view by the system
 * insets.
 */
package com.zalderio.live.diamondsaler;

import android.os.Bundle;
import android.view.View;

import com.zalderio.live.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class EnterPin extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_enter_pin);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), EnterPin::applyWindowInsets);
    }

    /**
     * Pads by the inset types in the mask and passes the insets on unconsumed, the same handling
     * that DiamondSaler uses.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // 647 is the bit mask of inset types the root view is padded by
        Insets systemBars = insets.getInsets(647);
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
