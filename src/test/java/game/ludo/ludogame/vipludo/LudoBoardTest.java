/*
 * Robolectric tests of the Ludo rules on boards built by their own screens. The helpers reach into
 * the view: rolls swaps the die for a scripted Random, tap sends an ACTION_DOWN at grid
 * coordinates, and idle advances the main looper so the computer's delayed steps fire. Many tests
 * set token positions and the current seat directly, then call roll and move.
 */
package game.ludo.ludogame.vipludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;

import game.ludo.ludogame.vipludo.helper.Constants;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Random;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays the boards as their screens show them, through the board's own entry points: the die, the
 * token moves and the taps that call them.
 */
@RunWith(RobolectricTestRunner.class)
public class LudoBoardTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void clearPlayers() {
        // The Constants lists are static, so picks and marker paths left by earlier tests would
        // otherwise turn into token images here.
        Constants.celebplayer.clear();
        Constants.imgplayers.clear();
    }

    private static LudoMultiplayerView board(Class<? extends Activity> screen, int id) {
        return (LudoMultiplayerView) Robolectric.buildActivity(screen).setup().get().findViewById(id);
    }

    /** Gives the board's die these rolls, in order. */
    private static void rolls(LudoMultiplayerView board, final int... values) {
        board.dice = new Random() {
            private int next;

            @Override
            public int nextInt(int bound) {
                // The board rolls dice.nextInt(6) + 1, so returning value - 1 makes each roll
                // equal the next value; rolling past the given values throws
                // ArrayIndexOutOfBoundsException.
                return values[next++] - 1;
            }
        };
    }

    /** Taps the board at a point given in grid cells. */
    private static void tap(LudoMultiplayerView board, float x, float y) {
        // onMeasure makes the board square, so one cell is width / 15 on both axes.
        float cell = board.getWidth() / 15f;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * cell, y * cell, 0));
    }

    private static void idle(long millis) {
        // Advancing the paused looper clock fires the computer's postDelayed steps that fall due
        // within it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tokenLeavesTheYardOnlyOnASixWhichRollsAgainAndTurnPassesWithoutMove() {
        LudoMultiplayerView board = board(LudoTwoplayerActivity.class, R.id.LudoTwoplayerView);
        assertEquals(board.getWidth(), board.getHeight());
        // Red rolls 3 with every token in the yard, so the turn passes to green (seat 2). Green
        // rolls 6, leaves the yard to 0 and keeps the turn. Then green's 4 moves the token to 4
        // and passes the turn back to red.
        rolls(board, 3, 6, 4);
        tap(board, 7.5f, 7.5f);
        assertEquals(-1, board.pos[0][0]);
        assertEquals(2, board.seat);
        tap(board, 7.5f, 7.5f);
        // The yard token is tapped at the spot where the board draws it, given by spot in grid
        // cells.
        tap(board, board.spot(2, 0)[0], board.spot(2, 0)[1]);
        assertEquals(0, board.pos[2][0]);
        assertEquals(2, board.seat);
        tap(board, 7.5f, 7.5f);
        tap(board, board.spot(2, 0)[0], board.spot(2, 0)[1]);
        assertEquals(4, board.pos[2][0]);
        assertEquals(0, board.seat);
    }

    /** Red rolls a 3 with every token in the yard: the turn passes, the 3 stays red. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPassedRollShowsInTheColourOfTheSeatThatRolledIt() {
        LudoMultiplayerView board = board(LudoTwoplayerActivity.class, R.id.LudoTwoplayerView);
        rolls(board, 3);
        board.roll();
        assertEquals(2, board.seat);
        Bitmap drawn = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(drawn));
        // 6.6 cells lies inside the die square (6.25 to 8.75) and clear of its text, so the pixel
        // is the die fill, which is the roller's red even though green now has the turn.
        int die = (int) (6.6f * board.getWidth() / 15);
        assertEquals(ContextCompat.getColor(board.getContext(), R.color.seat_red), drawn.getPixel(die, die));
    }

    @Test
    public void tokenReachesHomeOnlyByTheExactCount() {
        LudoMultiplayerView board = board(LudoMultiplayerActivity.class, R.id.LudoMultiplayerView);
        // From 53, 3 short of HOME, a 4 would overshoot, so no token can move and the turn passes
        // to blue. The seat is set back to red for the 3, which lands exactly on 56.
        board.pos[0][0] = 53;
        rolls(board, 4, 3);
        board.roll();
        assertEquals(53, board.pos[0][0]);
        assertEquals(1, board.seat);
        board.seat = 0;
        board.roll();
        assertTrue(board.move(0));
        assertEquals(LudoMultiplayerView.HOME, board.pos[0][0]);
    }

    @Test
    public void landingCapturesExceptOnStartSquares() {
        LudoMultiplayerView board = board(LudoMultiplayerActivity.class, R.id.LudoMultiplayerView);
        // Red at 2 rolling 3 reaches square 5; blue's 44 is square (13 + 44) % 52 = 5, so that
        // blue token goes back to its yard.
        board.pos[0][0] = 2;
        board.pos[1][0] = 44;
        // Red's 10 + 3 = 13 is blue's start square (13 * 1 + 0), and since 13 % 13 == 0 no capture
        // happens there.
        board.pos[0][1] = 10;
        board.pos[1][1] = 0;
        rolls(board, 3, 3);
        board.roll();
        board.move(0);
        assertEquals(5, board.pos[0][0]);
        assertEquals(-1, board.pos[1][0]);
        board.seat = 0;
        board.roll();
        board.move(1);
        assertEquals(13, board.pos[0][1]);
        assertEquals(0, board.pos[1][1]);
    }

    @Test
    public void computerSeatRollsAndCapturesByItself() {
        LudoMultiplayerView board = board(LudoVsCompTwoplayerActivity.class, R.id.LudoVsCompTwoPlayerView);
        // Red rolls 1 from 39 to square 40. Green then rolls 2, and its token at 12 reaches 14,
        // square (26 + 14) % 52 = 40. choose scores that capture 400 over the other token's 30,
        // sending red to its yard.
        board.pos[0][0] = 39;
        board.pos[2][0] = 30;
        board.pos[2][1] = 12;
        rolls(board, 1, 2);
        board.roll();
        board.move(0);
        assertEquals(2, board.seat);
        // The computer needs two paused steps, one to roll and one to move.
        idle(2 * LudoMultiplayerView.PAUSE);
        assertEquals(14, board.pos[2][1]);
        assertEquals(-1, board.pos[0][0]);
        assertEquals(0, board.seat);
    }

    @Test
    public void everyBoardIsPlayedToAWin() {
        Class<?>[] screens = {LudoTwoplayerActivity.class, LudoThreeplayerActivity.class,
                LudoMultiplayerActivity.class, LudoVsCompTwoplayerActivity.class, LudoVsCompActivity.class};
        int[] ids = {R.id.LudoTwoplayerView, R.id.LudoThreeplayerView, R.id.LudoMultiplayerView,
                R.id.LudoVsCompTwoPlayerView, R.id.LudoVsCompView};
        for (int i = 0; i < screens.length; i++) {
            LudoMultiplayerView board = board(screens[i].asSubclass(Activity.class), ids[i]);
            // A seeded die per board makes each game repeat the same way on every run.
            board.dice = new Random(i);
            // The step cap stops the loop if a board never finishes; the assertion below then
            // fails.
            for (int step = 0; board.winner < 0 && step < 10000; step++) {
                // On a computer turn the test only advances the clock and lets the board play. For
                // a person it moves choose's pick, and since move returns false when no roll waits
                // or nothing can move, it then rolls.
                if (board.computerTurn()) {
                    idle(LudoMultiplayerView.PAUSE);
                } else if (!board.move(board.choose())) {
                    board.roll();
                }
            }
            assertTrue(board.winner >= 0);
            assertTrue(board.status().endsWith(" wins!"));
            // roll refuses once a winner is set.
            assertFalse(board.roll());
        }
    }

    @Test
    public void markerImagesAreTheTokens() throws Exception {
        for (int i = 0; i < 2; i++) {
            File file = folder.newFile("marker" + i + ".png");
            // A real PNG file is needed because the board decodes its markers from file paths with
            // BitmapFactory.decodeFile.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            Constants.imgplayers.add(file.getPath());
        }
        LudoMultiplayerView board = board(LudoTwoplayerActivity.class, R.id.LudoTwoplayerView);
        Canvas canvas = new Canvas();
        board.draw(canvas);
        // The assertions rely on the recorded canvas description naming each decoded marker's file
        // path.
        String drawn = Shadows.shadowOf(canvas).getDescription();
        assertTrue(drawn.contains(Constants.imgplayers.get(0)));
        assertTrue(drawn.contains(Constants.imgplayers.get(1)));
    }
}
