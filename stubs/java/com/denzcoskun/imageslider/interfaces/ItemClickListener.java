// Stand-in for com.denzcoskun.imageslider.interfaces.ItemClickListener (ImageSlideshow 0.1): told which
// slide was tapped.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
