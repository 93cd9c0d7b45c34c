/*
 * Identifies the device ROM by probing vendor system properties through the getprop command,
 * caching the detected name in static fields. isRom checks the properties in a fixed order, then
 * falls back to Build.DISPLAY for Flyme and to the upper-cased manufacturer otherwise; romProp
 * keeps the value that matched. getSystemProp starts one process per call, so the first isRom can
 * start up to five.
 */
package com.talvavan.lib.base.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
  private static String romName;
  private static String romProp;

  /**
   * 判断是否是MIUI
   */
  public static boolean isMiui() {
    return isRom("MIUI");
  }

  /**
   * 判断手机rom的类别
   */
  public static boolean isRom(String rom) {
    String name = null;
    // After the first call every check compares against the cached name without running detection
    // again.
    if (romName != null) {
      return romName.equals(rom);
    }
    // The first property found wins, so a device reporting several of these is classified by the
    // earliest one in this chain.
    if (!TextUtils.isEmpty(romProp = getSystemProp("ro.miui.ui.version.name"))) {
      name = "MIUI";
    } else if (!TextUtils.isEmpty(romProp = getSystemProp("ro.build.version.emui"))) {
      name = "EMUI";
    } else if (!TextUtils.isEmpty(romProp = getSystemProp("ro.build.version.opporom"))) {
      name = "OPPO";
    } else if (!TextUtils.isEmpty(romProp = getSystemProp("ro.vivo.os.version"))) {
      name = "VIVO";
    } else if (!TextUtils.isEmpty(romProp = getSystemProp("ro.smartisan.version"))) {
      name = "SMARTISAN";
    } else if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
      name = "FLYME";
      romProp = Build.DISPLAY;
    } else {
      romProp = "unknown";
      // The name becomes the manufacturer string in upper case, so callers must compare against
      // that form.
      name = Build.MANUFACTURER.toUpperCase();
    }
    romName = name;
    return romName.equals(rom);
  }

  public static String getSystemProp(String propName) {
    String line;
    BufferedReader input = null;
    java.lang.Process p = null;
    try {
      p = Runtime.getRuntime().exec("getprop " + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      // Only the first output line is read; an unset property yields an empty or null line, which
      // isRom's isEmpty check treats as absent.
      line = input.readLine();
      input.close();
      return line;
    } catch (IOException ex) {
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (p != null) {
        // The getprop process is destroyed whether or not reading succeeded.
        p.destroy();
      }
    }
  }
}
