package com.zalderio.live.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalderio.live.R;

import java.util.ArrayList;

import unnamed.rn1;
import unnamed.tn1;
import unnamed.un1;

public final class RoomFamilyUi {

  private RoomFamilyUi() {
  }

  /**
   * Accepts a tn1, a rn1, or text starting with "[" or "{" and returns the first object. Other
   * types, an empty array, a non-object first element or any exception give null.
   */
  private static tn1 firstFamily(Object raw) {
    try {
      if (raw instanceof tn1) {
        return (tn1) raw;
      }
      if (raw instanceof rn1) {
        rn1 array = (rn1) raw;
        return array.a.size() > 0 ? array.h(0) : null;
      }
      if (raw instanceof String) {
        String s = ((String) raw).trim();
        if (s.startsWith("[")) {
          // Parse the JSON array text and take its first element if it is an object.
          un1 tokener = new un1(s);
          ArrayList<Object> items = new ArrayList<>();
          char first = tokener.d();
          int closing;
          if (first == '[') {
            closing = ']';
          } else {
            if (first != '(') {
              throw tokener.f("A JSONArray text must start with '['");
            }
            closing = ')';
          }
          if (tokener.d() != ']') {
            tokener.a();
            while (true) {
              // An empty slot before a comma is stored as null, so "[,{...}]" yields null rather
              // than the object.
              if (tokener.d() == ',') {
                tokener.a();
                items.add(null);
              } else {
                tokener.a();
                items.add(tokener.e());
              }
              char next = tokener.d();
              if (next != ')') {
                if (next == ',' || next == ';') {
                  // A separator directly before ']' ends the list, so "[{...},]" still parses.
                  if (tokener.d() == ']') {
                    break;
                  }
                  tokener.a();
                  continue;
                }
                if (next != ']') {
                  throw tokener.f("Expected a ',' or ']'");
                }
              }
              if (closing != next) {
                throw tokener.f("Expected a '" + (char) closing + "'");
              }
              break;
            }
          }
          tn1 result = null;
          if (items.size() > 0 && items.get(0) instanceof tn1) {
            result = (tn1) items.get(0);
          }
          return result;
        }
        if (s.startsWith("{")) {
          return new tn1(s);
        }
      }
    } catch (Exception ignore) {
    }
    return null;
  }

  private static void show(Activity activity, Object family) {
    TextView badge = activity.findViewById(R.id.hostFamilyBadge);
    // Activities without the badge view are skipped.
    if (badge == null) return;
    String name = "";
    tn1 o = firstFamily(family);
    if (o != null) {
      // Falls back from "name" to "family_name" to "title", trimmed. An empty result hides the
      // badge.
      name = o.optString("name", o.optString("family_name", o.optString("title", ""))).trim();
    }
    if (name.isEmpty()) {
      badge.setVisibility(View.GONE);
      return;
    }
    badge.setText("👥 " + name);
    badge.setVisibility(View.GONE);
  }

  public static void showFromPreferences(Activity activity) {
    show(activity, UserDataSaver.getJSONArrayFromPrefs(activity, "family_json"));
  }

  public static void showFromUserJson(Activity activity, tn1 user) {
    if (user == null) return;
    Object f = user.opt("family");
    // Falls back to "families" when "family" is absent or equals tn1.NULL.
    if (f == null || f == tn1.NULL) f = user.opt("families");
    show(activity, f);
  }
}
