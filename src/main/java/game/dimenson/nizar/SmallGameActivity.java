/*
 * Runs a touch-driven chase game in which the player drags an avatar bitmap onto food while one to
 * three eaters move about, and touching an eater ends the game. onCreate reads the avatar name,
 * eater count and speed from the launching intent and decodes the bitmaps. onTouch, on the UI
 * thread, writes the finger, press and release coordinates that the inner surface's game thread
 * reads every frame without locking. onResume starts a fresh game thread and onPause stops and
 * joins it; when its loop ends the thread saves the score through Data and finishes the activity.
 * A collision calls finish(), which leads to onPause and so to the same save path.
 */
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

public class SmallGameActivity extends Activity implements OnTouchListener {
	// direction switches of the bouncing eaters
	boolean eater2Right = true;
	boolean eater2Down = true;
	boolean eater3Right = true;
	boolean eater3Down = true;
	/**
	 * Pixels each eater moves per axis per frame, from the "spd" extra; at 0 no eater moves.
	 */
	int speed;
	Bitmap avatar, food, eater, eater2, eater3;
	/**
	 * x,y hold the finger while it is down and are zeroed on release; sX,sY are the press point,
	 * fX,fY the release point, dX,dY the drag between them, scaledX,scaledY a thirtieth of that
	 * drag, and aniX,aniY the offset that grows each frame to slide the released body. A 0 in x/y
	 * or fX/fY means that branch is inactive.
	 */
	float x, y, sX, sY, fX, fY, scaledX, scaledY, aniX, aniY, dX, dY;
	Random randomX;
	Random randomY;
	/**
	 * Drawn at the top centre each frame; it stays empty until the first food is eaten and is not
	 * cleared when a new run starts.
	 */
	String scoreText = "";
	/**
	 * Written by the game thread, reset to 0 at the start of each run and saved when the run ends.
	 */
	int score = 0;

	public void finish() {
		super.finish();

	}

	/**
	 * Shown on every destroy, which follows both a collision and the finish after the score is
	 * saved.
	 */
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
		// Zero coordinates read as no finger and no sliding body, so only food and score are drawn
		// until the first touch.
		x = y = sX = sY = fX = fY = scaledY = scaledX = aniY = aniX = dY = dX = 0;

		// The intent must carry extras with a "kin" string, or a NullPointerException is thrown
		// here; "eaters" and "spd" read as 0 when absent.
		Bundle extras = getIntent().getExtras();
		String avatarName = extras.getString("kin");
		// Only 2 and 3 add bouncing eaters; any other value leaves just the chasing eater.
		numOfEater = extras.getInt("eaters");
		speed = extras.getInt("spd");
		// If "kin" matches none of these names, avatar stays null and the body is never drawn.
		if (avatarName.contentEquals("body")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body);
		} else if (avatarName.contentEquals("body2")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body2);
		} else if (avatarName.contentEquals("body3")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body3);
		} else if (avatarName.contentEquals("body4")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body4);
		} else if (avatarName.contentEquals("body5")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body5);
		} else if (avatarName.contentEquals("body6")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body6);
		} else if (avatarName.contentEquals("body7")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body7);
		} else if (avatarName.contentEquals("body8")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body8);
		} else if (avatarName.contentEquals("body9")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body9);
		} else if (avatarName.contentEquals("body10")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body10);
		} else if (avatarName.contentEquals("bodym")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.bodym);
		} else if (avatarName.contentEquals("body11")) {
			avatar = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.body11);
		}

		food = BitmapFactory.decodeResource(this.getResources(), R.drawable.food);
		// All three eaters decode the same resource, so their sizes match.
		eater = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodyl);
		eater2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodyl);
		eater3 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodyl);

		randomX = new Random();
		randomY = new Random();

		setContentView(ourSurfaceView);

	}

	MyBringBackSurface ourSurfaceView;

	/**
	 * Blocks until the game thread has left its loop and run saveScore, which finishes the
	 * activity, so any pause ends the game, not only a collision.
	 */
	protected void onPause() {
		super.onPause();
		ourSurfaceView.pause();
	}

	/**
	 * Starts a new game thread, which re-places food and eaters and resets the score.
	 */
	protected void onResume() {
		super.onResume();
		ourSurfaceView.resume();
	}

	/**
	 * Overwritten in onCreate by the "eaters" extra before any game thread starts.
	 */
	int numOfEater = 1;

	public class MyBringBackSurface extends SurfaceView implements Runnable {
		Thread ourThread = null;
		/**
		 * volatile so the game thread sees the pause write made on the UI thread and leaves its
		 * loop.
		 */
		volatile boolean isRunning = false;
		SurfaceHolder ourHolder;

		public MyBringBackSurface(Context context) {
			super(context);
			ourHolder = getHolder();
		}

		public void saveScore() {

			try {
				Data data = new Data(SmallGameActivity.this);
				data.open();

				try {
					// A failure here is printed and createEntry still runs.
					data.deleteDuplicate(String.valueOf(score));

				} catch (Exception e) {
					e.printStackTrace();
				}
				data.createEntry(String.valueOf(score));
				data.close();
				
				// Reached only if open, createEntry and close all succeed; otherwise the exception
				// is printed and the activity is not finished here.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public void pause() {
			isRunning = false;
			// stops the thread
			try {
				// Waits for run to return, including its saveScore call, holding the UI thread for
				// that time.
				ourThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			ourThread = null;
		}

		public void resume() {
			// The flag must be set before the thread starts, or the loop would exit at once; a
			// started Thread cannot be restarted, so each resume makes a new one.
			isRunning = true;
			// creates a thread
			ourThread = new Thread(this);

			ourThread.start();
		}

		@Override
		public void run() {
			// Spawn points use the display size, while bounces use the canvas size.
			Display display = getWindowManager().getDefaultDisplay();

			int foodX;
			int foodY;

			// Spawns fall in [0, width - 150) and [0, height - 150); each display side must exceed
			// 150 px or nextInt throws IllegalArgumentException.
			foodX = randomX.nextInt((display.getWidth() - 150));
			foodY = randomY.nextInt((display.getHeight() - 150));

			// A food y below 20 is re-drawn from [0, 350).
			if (foodY < 20) {
				foodY = randomY.nextInt(350);
			}

			int eaterX = randomX.nextInt((display.getWidth() - 150));
			int eaterY = randomY.nextInt((display.getHeight() - 150));
			int eater2X = randomX.nextInt((display.getWidth() - 150));
			int eater2Y = randomY.nextInt((display.getHeight() - 150));
			int eater3X = randomX.nextInt((display.getWidth() - 150));
			int eater3Y = randomY.nextInt((display.getHeight() - 150));

			score = 0;
			int s = randomX.nextInt(6);
			while (isRunning) {

				// While the surface is invalid the loop spins without drawing until it becomes
				// valid or isRunning is cleared.
				if (!ourHolder.getSurface().isValid()) {
					continue;
				}
				Canvas canvas = ourHolder.lockCanvas();
				// Nothing was locked on a null canvas, so the retry needs no unlock.
				if (canvas == null) {
					continue;
				}

				// Filling the whole canvas erases the previous frame.
				canvas.drawColor(Color.YELLOW);

				Paint paint = new Paint();
				paint.setARGB(200, 2, 2, 2);
				paint.setTextAlign(Align.CENTER);
				paint.setTextSize(25);

				canvas.drawBitmap(food, foodX, foodY, null);
				canvas.drawText(scoreText, canvas.getWidth() / 2, 40, paint);

				// finger is on the screen
				if (x != 0 && y != 0) {

					// A NullPointerException from a null avatar is caught here, so the rest of the
					// frame still runs.
					try {
						canvas.drawBitmap(avatar,
								x - ((avatar.getWidth()) / 2), y
										- ((avatar.getHeight()) / 2), null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// food reached: move it and add to the score
					if (foodX < x
							&& x < foodX + food.getWidth()
							&& foodY < y
							&& y < foodY
									+ food.getHeight()) {
						// Food is hit when the point lies strictly inside its rectangle. It
						// respawns at a new random spot.
						foodX = randomX
								.nextInt((display.getWidth() - 150));
						foodY = randomY
								.nextInt((display.getHeight() - 150));

						// This second draw uses the full height range, so the food can still land
						// above y 20.
						if (foodY < 20) {
							foodY = randomY.nextInt((display.getHeight() - 150));
						}

						// Each food is worth 10 points.
						score = score + 10;

						scoreText = "Your Score is " + String.valueOf(score);
					}
					// Eater hit tests here use food's size, while the fling branch uses eater's
					// size.
					if (eaterX < x
							&& x < eaterX
									+ food.getWidth()
							&& eaterY < y
							&& y < eaterY
									+ food.getHeight()) {
						// finish does not stop this loop itself; the onPause that follows clears
						// isRunning.
						finish();
					}
					// In this branch eaters are tested before they move, against last frame's
					// positions; the slide branch moves first and tests after.
					if (numOfEater == 2) {
						if (eater2X < x
								&& x < eater2X
										+ food.getWidth()
								&& eater2Y < y
								&& y < eater2Y
										+ food.getHeight()) {
							finish();
						}
					}
				else if (numOfEater == 3) {
						if (eater2X < x
								&& x < eater2X
										+ food.getWidth()
								&& eater2Y < y
								&& y < eater2Y
										+ food.getHeight()) {
							finish();
						}
						if (eater3X < x
								&& x < eater3X
										+ food.getWidth()
								&& eater3Y < y
								&& y < eater3Y
										+ food.getHeight()) {
							finish();
						}
					}
					// eater move
					if (eaterX > x) {
						// The chaser steps speed pixels per axis toward the finger: with speed 5,
						// eaterX 100 and x 103 it goes to 105, then back to 100, hovering within
						// speed of the target.
						eaterX = eaterX - speed;
					} else if (eaterX < x) {
						eaterX = eaterX + speed;
					}
					if (eaterY > y) {
						eaterY = eaterY - speed;
					} else if (eaterY < y) {
						eaterY = eaterY + speed;
					}
					// Bouncers move speed pixels per axis in their current direction, then flip at
					// an edge: with canvas width 480, bitmap width 60 and speed 5, reaching
					// eater2X 420 gives 420 + 60 >= 480, so the next frame moves left.
					if (numOfEater == 2) {
						if (eater2Right) {
							eater2X = eater2X + speed;
						} else if (!eater2Right) {
							eater2X = eater2X - speed;
						}
						if (eater2Down) {
							eater2Y = eater2Y + speed;
						} else if (!eater2Down) {
							eater2Y = eater2Y - speed;
						}

						if ((eater2X + eater2.getWidth()) >= canvas.getWidth()) {
							eater2Right = false;
						} else if (eater2X <= 0) {
							eater2Right = true;
						}
						if ((eater2Y + eater2.getHeight()) >= canvas
								.getHeight()) {
							eater2Down = false;
						} else if (eater2Y <= 0) {
							eater2Down = true;
						}
					}
				else if (numOfEater == 3) {
						if (eater2Right) {
							eater2X = eater2X + speed;
						} else if (!eater2Right) {
							eater2X = eater2X - speed;
						}
						if (eater2Down) {
							eater2Y = eater2Y + speed;
						} else if (!eater2Down) {
							eater2Y = eater2Y - speed;
						}

						if ((eater2X + eater2.getWidth()) >= canvas.getWidth()) {
							eater2Right = false;
						} else if (eater2X <= 0) {
							eater2Right = true;
						}
						if ((eater2Y + eater2.getHeight()) >= canvas
								.getHeight()) {
							eater2Down = false;
						} else if (eater2Y <= 0) {
							eater2Down = true;
						}
						// Eater 3 follows the same rule with its own flags.
						if (eater3Right) {
							eater3X = eater3X + speed;
						} else if (!eater3Right) {
							eater3X = eater3X - speed;
						}
						if (eater3Down) {
							eater3Y = eater3Y + speed;
						} else if (!eater3Down) {
							eater3Y = eater3Y - speed;
						}

						if ((eater3X + eater3.getWidth()) >= canvas.getWidth()) {
							eater3Right = false;
						} else if (eater3X <= 0) {
							eater3Right = true;
						}
						if ((eater3Y + eater3.getHeight()) >= canvas
								.getHeight()) {
							eater3Down = false;
						} else if (eater3Y <= 0) {
							eater3Down = true;
						}

					}

					// Eaters are drawn only while the finger is down or the body slides, so before
					// the first touch they neither move nor show.
					canvas.drawBitmap(eater, eaterX, eaterY,
							null);
					if (numOfEater == 2) {
						canvas.drawBitmap(eater2, eater2X,
								eater2Y, null);
					} else if (numOfEater == 3) {
						canvas.drawBitmap(eater2, eater2X,
								eater2Y, null);
						canvas.drawBitmap(eater3, eater3X,
								eater3Y, null);
					}

				}
				// flung body keeps sliding after release
				if (fX - aniX > canvas.getWidth() || fX - aniX < 0) {
					// When the slid point leaves the canvas the offset returns to 0, putting the
					// body back at the release point: a drag of +300 ending at x 400 gives scaledX
					// 10, so the body slides left 10 px a frame and jumps back to 400 once aniX
					// reaches 410.
					aniX = 0;
				}
				if (fY - aniY > canvas.getHeight() || fY - aniY < 0) {
					aniY = 0;
				}
				// ACTION_DOWN zeroes fX and fY and ACTION_UP zeroes x and y, so this branch and
				// the finger branch do not normally run in the same frame.
				if (fX != 0 && fY != 0) {
					try {
						canvas.drawBitmap(avatar, fX - (avatar.getWidth() / 2)
								- aniX, fY - (avatar.getHeight() / 2) - aniY,
								null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The slid point collects food by the same strict inside test and scoring as
					// the finger.
					if (foodX < (fX - aniX)
							&& (fX - aniX) < foodX + food.getWidth()
							&& foodY < (fY - aniY)
							&& (fY - aniY) < foodY
									+ food.getHeight()) {
						foodX = randomX
								.nextInt((display.getWidth() - 150));
						foodY = randomY
								.nextInt((display.getHeight() - 150));

						if (foodY < 20) {
							foodY = randomY.nextInt((display.getHeight() - 150));
						}

						score = score + 10;

						scoreText = "Your Score is " + String.valueOf(score);
					}

					// The chaser follows the slid point, not the release point.
					if (eaterX > (fX - aniX)) {
						eaterX = eaterX - speed;
					} else if (eaterX < (fX - aniX)) {
						eaterX = eaterX + speed;
					}
					if (eaterY > (fY - aniY)) {
						eaterY = eaterY - speed;
					} else if (eaterY < (fY - aniY)) {
						eaterY = eaterY + speed;
					}
					if (numOfEater == 2) {
						if (eater2Right) {
							eater2X = eater2X + speed;
						} else if (!eater2Right) {
							eater2X = eater2X - speed;
						}
						if (eater2Down) {
							eater2Y = eater2Y + speed;
						} else if (!eater2Down) {
							eater2Y = eater2Y - speed;
						}

						if ((eater2X + eater2.getWidth()) >= canvas.getWidth()) {
							eater2Right = false;
						} else if (eater2X <= 0) {
							eater2Right = true;
						}
						if ((eater2Y + eater2.getHeight()) >= canvas
								.getHeight()) {
							eater2Down = false;
						} else if (eater2Y <= 0) {
							eater2Down = true;
						}
					}
					if (numOfEater == 3) {
						if (eater2Right) {
							eater2X = eater2X + speed;
						} else if (!eater2Right) {
							eater2X = eater2X - speed;
						}
						if (eater2Down) {
							eater2Y = eater2Y + speed;
						} else if (!eater2Down) {
							eater2Y = eater2Y - speed;
						}

						if ((eater2X + eater2.getWidth()) >= canvas.getWidth()) {
							eater2Right = false;
						} else if (eater2X <= 0) {
							eater2Right = true;
						}
						if ((eater2Y + eater2.getHeight()) >= canvas
								.getHeight()) {
							eater2Down = false;
						} else if (eater2Y <= 0) {
							eater2Down = true;
						}
						if (eater3Right) {
							eater3X = eater3X + speed;
						} else if (!eater3Right) {
							eater3X = eater3X - speed;
						}
						if (eater3Down) {
							eater3Y = eater3Y + speed;
						} else if (!eater3Down) {
							eater3Y = eater3Y - speed;
						}

						if ((eater3X + eater3.getWidth()) >= canvas.getWidth()) {
							eater3Right = false;
						} else if (eater3X <= 0) {
							eater3Right = true;
						}
						if ((eater3Y + eater3.getHeight()) >= canvas
								.getHeight()) {
							eater3Down = false;
						} else if (eater3Y <= 0) {
							eater3Down = true;
						}
					}
					// Eaters are tested here after moving, using the eater bitmap's size.
					if (eaterX < (fX - aniX)
							&& (fX - aniX) < eaterX
									+ eater.getWidth()
							&& eaterY < (fY - aniY)
							&& (fY - aniY) < eaterY
									+ eater.getHeight()) {
						finish();
					}
					if (numOfEater == 2) {
						if (eater2X < (fX - aniX)
								&& (fX - aniX) < eater2X
										+ eater.getWidth()
								&& eater2Y < (fY - aniY)
								&& (fY - aniY) < eater2Y
										+ eater.getHeight()) {
							finish();
						}
					} else if (numOfEater == 3) {
						if (eater2X < (fX - aniX)
								&& (fX - aniX) < eater2X
										+ eater.getWidth()
								&& eater2Y < (fY - aniY)
								&& (fY - aniY) < eater2Y
										+ eater.getHeight()) {
							finish();
						}
						if (eater3X < (fX - aniX)
								&& (fX - aniX) < eater3X
										+ eater.getWidth()
								&& eater3Y < (fY - aniY)
								&& (fY - aniY) < eater3Y
										+ eater.getHeight()) {
							finish();
						}
					}
					canvas.drawBitmap(eater, eaterX, eaterY,
							null);
					if (numOfEater == 2) {
						canvas.drawBitmap(eater2, eater2X,
								eater2Y, null);
					} else if (numOfEater == 3) {
						canvas.drawBitmap(eater2, eater2X,
								eater2Y, null);
						canvas.drawBitmap(eater3, eater3X,
								eater3Y, null);
					}
				}

				// While the finger is down scaledX and scaledY are 0 from ACTION_DOWN, so the
				// offset stays still.
				aniX = aniX + scaledX;
				aniY = aniY + scaledY;
				// Posting releases the canvas locked above; every locked frame reaches this line.
				ourHolder.unlockCanvasAndPost(canvas);
			}
			// Runs on the game thread once pause clears isRunning, then finishes the activity.
			saveScore();
		}

	}

	/**
	 * Runs on the UI thread and writes the coordinates the game loop reads; sleeping 50 ms first
	 * delays every touch event, including the move events that only update x and y.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		x = event.getX();
		y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			sX = event.getX();
			sY = event.getY();

			// A new press cancels any slide.
			fY = fX = scaledY = scaledX = aniY = aniX = dY = dX = 0;

			break;
		case MotionEvent.ACTION_UP:

			fX = event.getX();
			fY = event.getY();

			dX = fX - sX;
			dY = fY - sY;

			// A drag of +300 px gives a slide step of 10 px per frame, opposite to the drag
			// because the loop subtracts the offset.
			scaledX = dX / 30;
			scaledY = dY / 30;
			// Zeroing x and y hands the body from the finger branch to the slide branch.
			x = y = 0;
			break;

		}

		// Returning true consumes the event, so the rest of the gesture keeps coming to this
		// listener.
		return true;

	}

}
