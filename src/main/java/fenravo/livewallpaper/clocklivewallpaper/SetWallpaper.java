/*
 * Opens the system live wallpaper picker and closes itself when the picker returns. On API 16 and
 * later it preselects this app's Service; on older versions it shows the general chooser.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class SetWallpaper extends Activity
{
	// called when the wallpaper picker returns
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// deselect/destroy this screen...
		finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		final int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN)
		{
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// The component is built from Service's package and canonical name, so it names the
			// Service class as the wallpaper to preview.
			String packageName = Service.class.getPackage().getName();
			String className = Service.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(packageName, className));
		}
		else
		{
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		startActivityForResult(intent, 0);
	}
}
