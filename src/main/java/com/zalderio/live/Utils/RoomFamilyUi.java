/*
 * Shows or hides a family badge on an Activity from family data that may arrive as a JSON object,
 * a JSON array or JSON text. firstFamily reduces any of these to its first object. show takes a
 * name from "name", "family_name" or "title" and displays it, hiding the badge when no name is
 * found. showFromPreferences feeds it stored "family_json" data, and showFromUserJson feeds it a
 * user object's "family" or "families" field.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalderio.live.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class RoomFamilyUi {

  private RoomFamilyUi() {
  }

  /**
   * Accepts a JSONObject, a JSONArray, or text starting with "[" or "{" and returns the first object. Other
   * types, an empty array, a non-object first element or any exception give null.
   */
  private static JSONObject firstFamily(Object raw) {
    try {
      if (raw instanceof JSONObject) {
        return (JSONObject) raw;
      }
      if (raw instanceof JSONArray) {
        JSONArray array = (JSONArray) raw;
        return array.length() > 0 ? array.optJSONObject(0) : null;
      }
      if (raw instanceof String) {
        String s = ((String) raw).trim();
        if (s.startsWith("[")) {
          // Parse the JSON array text and take its first element if it is an object.
          JSONTokener tokener = new JSONTokener(s);
          ArrayList<Object> items = new ArrayList<>();
          // Since s starts with "[", the first clean character is always '[', so closing is ']'.
          char first = tokener.nextClean();
          int closing;
          if (first == '[') {
            closing = ']';
          } else {
            if (first != '(') {
              throw tokener.syntaxError("A JSONArray text must start with '['");
            }
            closing = ')';
          }
          // "[]" skips the loop and leaves items empty, which gives null.
          if (tokener.nextClean() != ']') {
            tokener.back();
            while (true) {
              // A bare comma adds a null element, so "[,{...}]" has null first and returns null.
              if (tokener.nextClean() == ',') {
                tokener.back();
                items.add(null);
              } else {
                tokener.back();
                items.add(tokener.nextValue());
              }
              char next = tokener.nextClean();
              if (next != ')') {
                // A separator directly followed by ']' ends the list, so "[{\"name\":\"A\"},]"
                // gives one item.
                if (next == ',' || next == ';') {
                  if (tokener.nextClean() == ']') {
                    break;
                  }
                  tokener.back();
                  continue;
                }
                if (next != ']') {
                  throw tokener.syntaxError("Expected a ',' or ']'");
                }
              }
              // The thrown syntax error is caught below, and the method returns null.
              if (closing != next) {
                throw tokener.syntaxError("Expected a '" + (char) closing + "'");
              }
              break;
            }
          }
          JSONObject result = null;
          // The whole text is parsed before the first element is used, so a syntax error anywhere
          // gives null even if the first element is valid.
          if (items.size() > 0 && items.get(0) instanceof JSONObject) {
            result = (JSONObject) items.get(0);
          }
          return result;
        }
        if (s.startsWith("{")) {
          // Invalid object text throws, and the catch turns that into null.
          return new JSONObject(s);
        }
      }
    } catch (Exception ignore) {
    }
    return null;
  }

  private static void show(Activity activity, Object family) {
    TextView badge = activity.findViewById(R.id.hostFamilyBadge);
    // A layout without the badge view is left untouched.
    if (badge == null) return;
    String name = "";
    JSONObject o = firstFamily(family);
    if (o != null) {
      // Falls back from "name" to "family_name" to "title", then trims; {"family_name":" Stars "}
      // gives "Stars".
      name = o.optString("name", o.optString("family_name", o.optString("title", ""))).trim();
    }
    if (name.isEmpty()) {
      badge.setVisibility(View.GONE);
      return;
    }
    badge.setText("👥 " + name);
    badge.setVisibility(View.VISIBLE);
  }

  public static void showFromPreferences(Activity activity) {
    // Whatever the stored value is goes through firstFamily, and anything it cannot read hides the
    // badge.
    show(activity, UserDataSaver.getJSONArrayFromPrefs(activity, "family_json"));
  }

  public static void showFromUserJson(Activity activity, JSONObject user) {
    // A null user leaves the badge as it is, whereas data with no name hides it.
    if (user == null) return;
    Object f = user.opt("family");
    // Falls back to "families" when "family" is absent or equals JSONObject.NULL.
    if (f == null || f == JSONObject.NULL) f = user.opt("families");
    show(activity, f);
  }
}
