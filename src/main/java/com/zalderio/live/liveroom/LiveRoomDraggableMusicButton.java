/*
 * Touch listener that lets the music button be dragged around its parent and flung off either side
 * to stop playback. A press stores the offset between the view and the finger in the live room and
 * marks the touch as a tap. A move repositions the view by that offset, clamping only vertically,
 * and marks the touch as a drag. A release either slides the view off and stops audio mixing, or
 * snaps it back inside the horizontal bounds.
 */
package com.zalderio.live.liveroom;

import android.view.MotionEvent;
import android.view.View;

class LiveRoomDraggableMusicButton implements View.OnTouchListener {
   final LiveRoom liveRoom;

   public LiveRoomDraggableMusicButton(LiveRoom room) {
      this.liveRoom = room;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      switch(event.getActionMasked()) {
      case 0:
         // The stored offset keeps the view from jumping under the finger. For example, a view at
         // x 100 pressed at raw x 130 stores -30.
         LiveRoom.setDragOffsetX(this.liveRoom, view.getX() - event.getRawX());
         LiveRoom.setDragOffsetY(this.liveRoom, view.getY() - event.getRawY());
         LiveRoom.setTouchAction(this.liveRoom, 0);
         return true;
      case 1:
         float parentWidth = (float)((View)view.getParent()).getWidth();
         // The margin is 30% of the parent's width. For a 1000 px parent, the view is dismissed
         // once its left edge is below -300 or its right edge is beyond 1300.
         float dismissMargin = parentWidth * 0.3F;
         // Dragging far past either edge dismisses the view and stops the music
         if (view.getX() < -dismissMargin) {
            view.animate().x((float)(-view.getWidth())).alpha(0.0F).setDuration(300L).withEndAction(() -> {
               view.setVisibility(View.GONE);
               LiveRoom.getRtcEngine(this.liveRoom).stopAudioMixing();
            }).start();
         } else if (view.getX() + (float)view.getWidth() > dismissMargin + parentWidth) {
            view.animate().x(parentWidth).alpha(0.0F).setDuration(300L).withEndAction(() -> {
               view.setVisibility(View.GONE);
               LiveRoom.getRtcEngine(this.liveRoom).stopAudioMixing();
            }).start();
         } else {
            // Clamps x into the range 0 to parentWidth - viewWidth, so the whole view stays on
            // screen horizontally.
            float targetX = Math.max(0.0F, Math.min(view.getX(), parentWidth - (float)view.getWidth()));
            view.animate().x(targetX).setDuration(200L).start();
         }

         // Only a release with no move in between counts as a click, because any move sets the
         // action to 2.
         if (LiveRoom.getTouchAction(this.liveRoom) == 0) {
            view.performClick();
         }

         return true;
      case 2:
         float newX = event.getRawX() + LiveRoom.getDragOffsetX(this.liveRoom);
         float newY = event.getRawY() + LiveRoom.getDragOffsetY(this.liveRoom);
         // Y is clamped to the parent's height on every move. X is left free so the release can
         // test how far past an edge the view went.
         if (newY < 0.0F) {
            newY = 0.0F;
         }

         if (newY + (float)view.getHeight() > (float)((View)view.getParent()).getHeight()) {
            newY = (float)((View)view.getParent()).getHeight() - (float)view.getHeight();
         }

         view.setX(newX);
         view.setY(newY);
         LiveRoom.setTouchAction(this.liveRoom, 2);
         return true;
      }

      return false;
   }

   /**
    * Does the same work as the end actions of the dismiss animations, but without animating.
    */
   static void hideAndStopMusic(LiveRoomDraggableMusicButton listener, View view) {
      view.setVisibility(View.GONE);
      LiveRoom.getRtcEngine(listener.liveRoom).stopAudioMixing();
   }

   static void hideAndStopMusicOnTap(LiveRoomDraggableMusicButton listener, View view) {
      hideAndStopMusic(listener, view);
   }
}
