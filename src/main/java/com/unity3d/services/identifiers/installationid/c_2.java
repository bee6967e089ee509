/*
 * Stores and reads one string under a fixed key in a named SharedPreferences file, and treats a
 * missing value as an empty string.
 */
package com.unity3d.services.identifiers.installationid;

import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 implements a_2 {
   public final Context a;
   public final String b;
   public final String c;

   @Override
   public final String a() {
      // Mode 0 is Context.MODE_PRIVATE. The file name and key come from the constructor, so reads
      // and writes always hit the same entry.
      SharedPreferences prefs = this.a.getSharedPreferences(this.b, 0);
      String string = prefs.getString(this.c, "");
      return string != null ? string : "";
   }

   @Override
   public final void a(String id) {
      SharedPreferences.Editor editor = this.a.getSharedPreferences(this.b, 0).edit();
      editor.putString(this.c, id);
      editor.apply();
   }

   public c_2(Context context, String settingsFile, String key) {
      this.a = context;
      this.b = settingsFile;
      this.c = key;
   }
}
