package com.belrivel.mdcxlift;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco.initialize() calls SoLoader.init(context, 0), which NPEs under Robolectric
 * (ApplicationInfo.nativeLibraryDir is null). Turn it into SoLoader's own test mode.
 * Registered globally in src/test/resources/robolectric.properties (shadows=...).
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
  @Implementation
  protected static void init(Context context, int flags) {
    SoLoader.setInTestMode();
  }
}
