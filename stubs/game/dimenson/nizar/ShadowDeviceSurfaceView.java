package game.dimenson.nizar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's display, not the game's own code: a Robolectric shadow of SurfaceView
 * whose holder hands out a valid Surface and, from lockCanvas(), a Canvas on a bitmap the size of
 * the display, so that the game's drawing thread runs under Robolectric.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {
	@RealObject
	SurfaceView view;
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	class Holder extends FakeSurfaceHolder {
		final Surface surface = new Surface();
		Bitmap frame;

		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public Canvas lockCanvas() {
			// Unlike a real holder, whose surface contents are not kept between locks, every lock
			// here draws on one bitmap, sized once from the display metrics.
			if (frame == null) {
				DisplayMetrics m = view.getResources().getDisplayMetrics();
				frame = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(frame);
		}

		/** The posted frame stays in the bitmap, as it stays on a display. */
		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}
}
