package game.dimenson.nizar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Random;

/**
 * Full-screen game: the dragged body collects food worth 10 points each, and any eater touching it
 * ends the round. All game state lives in these fields and is shared between the touch handler and
 * the drawing thread.
 */
public class SmallGameActivity extends Activity implements OnTouchListener {
	// direction switches of the bouncing eaters
	boolean boolX = true;
	boolean boolY = true;
	boolean boolX2 = true;
	boolean boolY2 = true;
	int speed;
	Bitmap test, bot, boteat, boteat2, boteat3;
	float x, y, sX, sY, fX, fY, scaledX, scaledY, aniX, aniY, dX, dY;
	Random randomX;
	Random randomY;
	String scor = "";
	int sc = 0;

	public void finish() {
		super.finish();

	}

	protected void onDestroy() {
		Toast.makeText(getApplicationContext(), "Game Over!",
				Toast.LENGTH_SHORT).show();
		super.onDestroy();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ourSurfaceView = new MyBringBackSurface(this);
		ourSurfaceView.setOnTouchListener(this);
		// A zero in x, y, fX or fY means "nothing to draw", so everything starts at zero.
		x = y = sX = sY = fX = fY = scaledY = scaledX = aniY = aniX = dY = dX = 0;

		// The launching intent must carry the extras "kin", "eaters" and "spd", or the lookups
		// below fail.
		Bundle ss = getIntent().getExtras();
		String kk = ss.getString("kin");
		numOfEater = ss.getInt("eaters");
		speed = ss.getInt("spd");
		// If "kin" matches none of these names, test stays null and the body is never drawn.
		if (kk.contentEquals("body")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body);
		} else if (kk.contentEquals("body2")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body2);
		} else if (kk.contentEquals("body3")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body3);
		} else if (kk.contentEquals("body4")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body4);
		} else if (kk.contentEquals("body5")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body5);
		} else if (kk.contentEquals("body6")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body6);
		} else if (kk.contentEquals("body7")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body7);
		} else if (kk.contentEquals("body8")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body8);
		} else if (kk.contentEquals("body9")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body9);
		} else if (kk.contentEquals("body10")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body10);
		} else if (kk.contentEquals("bodym")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.bodym);
		} else if (kk.contentEquals("body11")) {
			test = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body11);
		}

		bot = BitmapFactory.decodeResource(this.getResources(), R.drawable.food);
		boteat = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodyl);
		boteat2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodyl);
		boteat3 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodyl);

		randomX = new Random();
		randomY = new Random();

		setContentView(ourSurfaceView);

	}

	MyBringBackSurface ourSurfaceView;

	protected void onPause() {
		super.onPause();
		ourSurfaceView.pause();
	}

	protected void onResume() {
		super.onResume();
		ourSurfaceView.resume();
	}

	/**
	 * This is replaced in onCreate by the "eaters" extra. Only 2 and 3 add the bouncing eaters;
	 * any other value leaves just the chasing one.
	 */
	int numOfEater = 1;

	public class MyBringBackSurface extends SurfaceView implements Runnable {
		Thread ourThread = null;
		volatile boolean isRunning = false;
		SurfaceHolder ourHolder;

		public MyBringBackSurface(Context context) {
			super(context);
			ourHolder = getHolder();
		}

		/**
		 * Stores the final score. Any duplicate row for the same value is deleted first, so each
		 * score is kept once. A failed delete is only printed, and the new entry is still written.
		 */
		public void startIntent() {

			try {
				Data dd = new Data(SmallGameActivity.this);
				dd.open();

				try {
					dd.deleteDuplicate(String.valueOf(sc));

				} catch (Exception e) {
					e.printStackTrace();
				}
				dd.createEntry(String.valueOf(sc));
				dd.close();
				
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public void pause() {
			isRunning = false;
			// stops the thread
			try {
				ourThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			ourThread = null;
		}

		/**
		 * Each call starts a new drawing thread that runs until isRunning is cleared.
		 */
		public void resume() {
			isRunning = true;
			// creates a thread
			ourThread = new Thread(this);

			ourThread.start();
		}

		@Override
		public void run() {
			Display display = getWindowManager().getDefaultDisplay();

			int randomXi;
			int randomYi;

			// nextInt needs a positive bound, so the display must be wider and taller than 150 px.
			// Spawn points always lie in [0, size-150).
			randomXi = randomX.nextInt((display.getWidth() - 150));
			randomYi = randomY.nextInt((display.getHeight() - 150));

			// The score text sits at y=40. A food spawn with y below 20 is redrawn once from [0,
			// 350), and the new value can still be under 20.
			if (randomYi < 20) {
				randomYi = randomY.nextInt(350);
			}

			int randomXeat = randomX.nextInt((display.getWidth() - 150));
			int randomYeat = randomY.nextInt((display.getHeight() - 150));
			int randomXeat2 = randomX.nextInt((display.getWidth() - 150));
			int randomYeat2 = randomY.nextInt((display.getHeight() - 150));
			int randomXeat3 = randomX.nextInt((display.getWidth() - 150));
			int randomYeat3 = randomY.nextInt((display.getHeight() - 150));

			// The score restarts at zero each time a thread runs.
			sc = 0;
			int s = randomX.nextInt(6);
			// This loop exits only when pause clears isRunning. The score is then saved after the
			// loop.
			while (isRunning) {

				// With no valid surface, the loop spins and retries without drawing.
				if (!ourHolder.getSurface().isValid()) {
					continue;
				}
				Canvas canvas = ourHolder.lockCanvas();
				if (canvas == null) {
					continue;
				}

				canvas.drawColor(Color.YELLOW);

				Paint paint = new Paint();
				paint.setARGB(200, 2, 2, 2);
				paint.setTextAlign(Align.CENTER);
				paint.setTextSize(25);

				canvas.drawBitmap(bot, randomXi, randomYi, null);
				canvas.drawText(scor, canvas.getWidth() / 2, 40, paint);

				// finger is on the screen
				if (x != 0 && y != 0) {

					try {
						canvas.drawBitmap(test,
								x - ((test.getWidth()) / 2), y
										- ((test.getHeight()) / 2), null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// food reached: move it and add to the score
					if (randomXi < x
							&& x < randomXi + bot.getWidth()
							&& randomYi < y
							&& y < randomYi
									+ bot.getHeight()) {
						// Food is hit when the point lies strictly inside bot's rectangle. It
						// respawns at a new random spot.
						randomXi = randomX
								.nextInt((display.getWidth() - 150));
						randomYi = randomY
								.nextInt((display.getHeight() - 150));

						if (randomYi < 20) {
							randomYi = randomY.nextInt((display.getHeight() - 150));
						}

						sc = sc + 10;

						scor = "Your Score is " + String.valueOf(sc);
					}
					// Eater hit tests here use bot's size, while the fling branch uses boteat's
					// size.
					if (randomXeat < x
							&& x < randomXeat
									+ bot.getWidth()
							&& randomYeat < y
							&& y < randomYeat
									+ bot.getHeight()) {
						// finish does not stop this loop itself; the onPause that follows clears
						// isRunning.
						finish();
					}
					if (numOfEater == 2) {
						if (randomXeat2 < x
								&& x < randomXeat2
										+ bot.getWidth()
								&& randomYeat2 < y
								&& y < randomYeat2
										+ bot.getHeight()) {
							finish();
						}
					}
				else if (numOfEater == 3) {
						if (randomXeat2 < x
								&& x < randomXeat2
										+ bot.getWidth()
								&& randomYeat2 < y
								&& y < randomYeat2
										+ bot.getHeight()) {
							finish();
						}
						if (randomXeat3 < x
								&& x < randomXeat3
										+ bot.getWidth()
								&& randomYeat3 < y
								&& y < randomYeat3
										+ bot.getHeight()) {
							finish();
						}
					}
					// eater move
					if (randomXeat > x) {
						// The first eater closes in by speed px per axis per frame. It stops
						// moving on an axis only when it matches the target exactly.
						randomXeat = randomXeat - speed;
					} else if (randomXeat < x) {
						randomXeat = randomXeat + speed;
					}
					if (randomYeat > y) {
						randomYeat = randomYeat - speed;
					} else if (randomYeat < y) {
						randomYeat = randomYeat + speed;
					}
					// Eaters 2 and 3 do not chase. They move diagonally and reverse an axis once
					// they touch a canvas edge.
					if (numOfEater == 2) {
						if (boolX) {
							randomXeat2 = randomXeat2 + speed;
						} else if (!boolX) {
							randomXeat2 = randomXeat2 - speed;
						}
						if (boolY) {
							randomYeat2 = randomYeat2 + speed;
						} else if (!boolY) {
							randomYeat2 = randomYeat2 - speed;
						}

						if ((randomXeat2 + boteat2.getWidth()) >= canvas.getWidth()) {
							boolX = false;
						} else if (randomXeat2 <= 0) {
							boolX = true;
						}
						if ((randomYeat2 + boteat2.getHeight()) >= canvas
								.getHeight()) {
							boolY = false;
						} else if (randomYeat2 <= 0) {
							boolY = true;
						}
					}
				else if (numOfEater == 3) {
						if (boolX) {
							randomXeat2 = randomXeat2 + speed;
						} else if (!boolX) {
							randomXeat2 = randomXeat2 - speed;
						}
						if (boolY) {
							randomYeat2 = randomYeat2 + speed;
						} else if (!boolY) {
							randomYeat2 = randomYeat2 - speed;
						}

						if ((randomXeat2 + boteat2.getWidth()) >= canvas.getWidth()) {
							boolX = false;
						} else if (randomXeat2 <= 0) {
							boolX = true;
						}
						if ((randomYeat2 + boteat2.getHeight()) >= canvas
								.getHeight()) {
							boolY = false;
						} else if (randomYeat2 <= 0) {
							boolY = true;
						}
						if (boolX2) {
							randomXeat3 = randomXeat3 + speed;
						} else if (!boolX2) {
							randomXeat3 = randomXeat3 - speed;
						}
						if (boolY2) {
							randomYeat3 = randomYeat3 + speed;
						} else if (!boolY2) {
							randomYeat3 = randomYeat3 - speed;
						}

						if ((randomXeat3 + boteat3.getWidth()) >= canvas.getWidth()) {
							boolX2 = false;
						} else if (randomXeat3 <= 0) {
							boolX2 = true;
						}
						if ((randomYeat3 + boteat3.getHeight()) >= canvas
								.getHeight()) {
							boolY2 = false;
						} else if (randomYeat3 <= 0) {
							boolY2 = true;
						}

					}

					canvas.drawBitmap(boteat, randomXeat, randomYeat,
							null);
					if (numOfEater == 2) {
						canvas.drawBitmap(boteat2, randomXeat2,
								randomYeat2, null);
					} else if (numOfEater == 3) {
						canvas.drawBitmap(boteat2, randomXeat2,
								randomYeat2, null);
						canvas.drawBitmap(boteat3, randomXeat3,
								randomYeat3, null);
					}

				}
				// flung body keeps sliding after release
				if (fX - aniX > canvas.getWidth() || fX - aniX < 0) {
					// Once the slide leaves the canvas, it restarts from the release point. For
					// example, with fX=100 and aniX growing by 10 per frame, the body wraps back
					// to 100 after the frame where fX - aniX drops below 0.
					aniX = 0;
				}
				if (fY - aniY > canvas.getHeight() || fY - aniY < 0) {
					aniY = 0;
				}
				// The flung body keeps collecting food and pulling the first eater after release,
				// until the next ACTION_DOWN clears fX and fY.
				if (fX != 0 && fY != 0) {
					try {
						canvas.drawBitmap(test, fX - (test.getWidth() / 2)
								- aniX, fY - (test.getHeight() / 2) - aniY,
								null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (randomXi < (fX - aniX)
							&& (fX - aniX) < randomXi + bot.getWidth()
							&& randomYi < (fY - aniY)
							&& (fY - aniY) < randomYi
									+ bot.getHeight()) {
						randomXi = randomX
								.nextInt((display.getWidth() - 150));
						randomYi = randomY
								.nextInt((display.getHeight() - 150));

						if (randomYi < 20) {
							randomYi = randomY.nextInt((display.getHeight() - 150));
						}

						sc = sc + 10;

						scor = "Your Score is " + String.valueOf(sc);
					}

					if (randomXeat > (fX - aniX)) {
						randomXeat = randomXeat - speed;
					} else if (randomXeat < (fX - aniX)) {
						randomXeat = randomXeat + speed;
					}
					if (randomYeat > (fY - aniY)) {
						randomYeat = randomYeat - speed;
					} else if (randomYeat < (fY - aniY)) {
						randomYeat = randomYeat + speed;
					}
					if (numOfEater == 2) {
						if (boolX) {
							randomXeat2 = randomXeat2 + speed;
						} else if (!boolX) {
							randomXeat2 = randomXeat2 - speed;
						}
						if (boolY) {
							randomYeat2 = randomYeat2 + speed;
						} else if (!boolY) {
							randomYeat2 = randomYeat2 - speed;
						}

						if ((randomXeat2 + boteat2.getWidth()) >= canvas.getWidth()) {
							boolX = false;
						} else if (randomXeat2 <= 0) {
							boolX = true;
						}
						if ((randomYeat2 + boteat2.getHeight()) >= canvas
								.getHeight()) {
							boolY = false;
						} else if (randomYeat2 <= 0) {
							boolY = true;
						}
					}
					if (numOfEater == 3) {
						if (boolX) {
							randomXeat2 = randomXeat2 + speed;
						} else if (!boolX) {
							randomXeat2 = randomXeat2 - speed;
						}
						if (boolY) {
							randomYeat2 = randomYeat2 + speed;
						} else if (!boolY) {
							randomYeat2 = randomYeat2 - speed;
						}

						if ((randomXeat2 + boteat2.getWidth()) >= canvas.getWidth()) {
							boolX = false;
						} else if (randomXeat2 <= 0) {
							boolX = true;
						}
						if ((randomYeat2 + boteat2.getHeight()) >= canvas
								.getHeight()) {
							boolY = false;
						} else if (randomYeat2 <= 0) {
							boolY = true;
						}
						if (boolX2) {
							randomXeat3 = randomXeat3 + speed;
						} else if (!boolX2) {
							randomXeat3 = randomXeat3 - speed;
						}
						if (boolY2) {
							randomYeat3 = randomYeat3 + speed;
						} else if (!boolY2) {
							randomYeat3 = randomYeat3 - speed;
						}

						if ((randomXeat3 + boteat3.getWidth()) >= canvas.getWidth()) {
							boolX2 = false;
						} else if (randomXeat3 <= 0) {
							boolX2 = true;
						}
						if ((randomYeat3 + boteat3.getHeight()) >= canvas
								.getHeight()) {
							boolY2 = false;
						} else if (randomYeat3 <= 0) {
							boolY2 = true;
						}
					}
					if (randomXeat < (fX - aniX)
							&& (fX - aniX) < randomXeat
									+ boteat.getWidth()
							&& randomYeat < (fY - aniY)
							&& (fY - aniY) < randomYeat
									+ boteat.getHeight()) {
						finish();
					}
					if (numOfEater == 2) {
						if (randomXeat2 < (fX - aniX)
								&& (fX - aniX) < randomXeat2
										+ boteat.getWidth()
								&& randomYeat2 < (fY - aniY)
								&& (fY - aniY) < randomYeat2
										+ boteat.getHeight()) {
							finish();
						}
					} else if (numOfEater == 3) {
						if (randomXeat2 < (fX - aniX)
								&& (fX - aniX) < randomXeat2
										+ boteat.getWidth()
								&& randomYeat2 < (fY - aniY)
								&& (fY - aniY) < randomYeat2
										+ boteat.getHeight()) {
							finish();
						}
						if (randomXeat3 < (fX - aniX)
								&& (fX - aniX) < randomXeat3
										+ boteat.getWidth()
								&& randomYeat3 < (fY - aniY)
								&& (fY - aniY) < randomYeat3
										+ boteat.getHeight()) {
							finish();
						}
					}
					canvas.drawBitmap(boteat, randomXeat, randomYeat,
							null);
					if (numOfEater == 2) {
						canvas.drawBitmap(boteat2, randomXeat2,
								randomYeat2, null);
					} else if (numOfEater == 3) {
						canvas.drawBitmap(boteat2, randomXeat2,
								randomYeat2, null);
						canvas.drawBitmap(boteat3, randomXeat3,
								randomYeat3, null);
					}
				}

				// The slide offset grows every frame, even while a finger is down. It stays at
				// zero then because ACTION_DOWN zeroes scaledX and scaledY.
				aniX = aniX + scaledX;
				aniY = aniY + scaledY;
				ourHolder.unlockCanvasAndPost(canvas);
			}
			startIntent();
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		try {
			// Each touch event holds the UI thread for 50 ms before the new position is read.
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// A touch exactly on x=0 or y=0 counts as no finger, because the draw loop treats zero as
		// "not touching".
		x = event.getX();
		y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			sX = event.getX();
			sY = event.getY();

			// Starting a new drag cancels any slide still running.
			fY = fX = scaledY = scaledX = aniY = aniX = dY = dX = 0;

			break;
		case MotionEvent.ACTION_UP:

			fX = event.getX();
			fY = event.getY();

			dX = fX - sX;
			dY = fY - sY;

			// The drag length is spread over 30 frames of offset. For example, dragging from
			// sX=100 to fX=400 gives dX=300 and scaledX=10. Because the body is drawn at fX -
			// aniX, it then slides 10 px left per frame, against the drag.
			scaledX = dX / 30;
			scaledY = dY / 30;
			// Zeroing x and y hands drawing over from the finger branch to the fling branch.
			x = y = 0;
			break;

		}

		return true;

	}

}
