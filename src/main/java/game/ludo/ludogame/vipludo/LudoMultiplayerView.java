package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import game.ludo.ludogame.vipludo.helper.Constants;

import java.util.Arrays;
import java.util.Random;

/**
 * The Ludo board and its game. The board is a 15 x 15 grid, square, as wide as the view. Seats go
 * clockwise from the bottom-left corner: 0 red (bottom-left), 1 blue (top-left), 2 green
 * (top-right), 3 yellow (bottom-right); this board seats all four, the subclasses fewer.
 * <p>
 * A token's position is -1 in its yard, 0 to 50 on the track counted from its seat's start square,
 * 51 to 55 in its home column and 56 at home. The seat whose turn it is rolls by a tap on the die in
 * the centre, then taps one of its movable tokens. Computer seats play by themselves after a pause.
 */
public class LudoMultiplayerView extends View {
    static final int HOME = 56;
    static final long PAUSE = 700;
    private static final String[] NAMES = {"Red", "Blue", "Green", "Yellow"};
    private static final int[] COLORS = {R.color.seat_red, R.color.seat_blue, R.color.seat_green, R.color.seat_yellow};

    /** The seats in play, in turn order. */
    final int[] seats;
    /** When true, every seat but the first is played by the computer. */
    final boolean vsComputer;
    /** Token positions by seat, then token. */
    final int[][] pos = new int[4][4];
    /**
     * The seat whose turn it is, the last roll (0 before any), the seat that rolled it and the
     * winning seat (-1 before).
     */
    int seat, roll, roller, winner = -1;
    /** True while the last roll waits for a token to move. */
    boolean rolled;
    /** The die: every roll is dice.nextInt(6) + 1, so tests may replace it. */
    Random dice = new Random();
    /** Marker images by seat, or null where a seat's tokens are discs. */
    final Bitmap[] markers = new Bitmap[4];

    private final int[] colors = new int[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable computerStep = new Runnable() {
        @Override
        public void run() {
            if (rolled) {
                move(choose());
            } else {
                roll();
            }
        }
    };

    public LudoMultiplayerView(Context context, AttributeSet attrs) {
        this(context, attrs, new int[]{0, 1, 2, 3}, false);
    }

    /**
     * Seats the given seats; the saved marker images of Constants.imgplayers, one per seat in play
     * in seat order, become their tokens.
     */
    protected LudoMultiplayerView(Context context, AttributeSet attrs, int[] seats, boolean vsComputer) {
        super(context, attrs);
        this.seats = seats;
        this.vsComputer = vsComputer;
        seat = seats[0];
        for (int s = 0; s < 4; s++) {
            colors[s] = ContextCompat.getColor(context, COLORS[s]);
            Arrays.fill(pos[s], -1);
        }
        for (int i = 0; i < seats.length && i < Constants.imgplayers.size(); i++) {
            markers[seats[i]] = BitmapFactory.decodeFile(Constants.imgplayers.get(i));
        }
    }

    /** Whether the seat whose turn it is is played by the computer. */
    boolean computerTurn() {
        return vsComputer && seat != seats[0];
    }

    /**
     * The seat whose turn it is rolls the die. When none of its tokens can move, the turn passes.
     * Returns false, rolling nothing, once the game is won or while a roll waits for a move.
     */
    public boolean roll() {
        if (winner >= 0 || rolled) {
            return false;
        }
        roll = dice.nextInt(6) + 1;
        roller = seat;
        rolled = true;
        if (choose() < 0) {
            rolled = false;
            nextSeat();
        }
        changed();
        return true;
    }

    /**
     * Moves token i of the seat whose turn it is by the last roll, capturing what it lands on. A 6
     * gives the same seat another roll; otherwise the turn passes. Returns false if it cannot move.
     */
    public boolean move(int i) {
        if (!rolled || !canMove(i)) {
            return false;
        }
        int p = pos[seat][i] < 0 ? 0 : pos[seat][i] + roll;
        capture(p, true);
        pos[seat][i] = p;
        rolled = false;
        int home = 0;
        for (int q : pos[seat]) {
            home += q == HOME ? 1 : 0;
        }
        if (home == 4) {
            winner = seat;
        } else if (roll != 6) {
            nextSeat();
        }
        changed();
        return true;
    }

    /** Whether token i of the seat whose turn it is can move by the last roll. */
    boolean canMove(int i) {
        int p = pos[seat][i];
        return p < 0 ? roll == 6 : p + roll <= HOME;
    }

    /**
     * Whether a token of the current seat moved to position p would capture: true when p is a
     * track square other than a start square held by another seat's token. With send, those tokens
     * go back to their yards.
     */
    private boolean capture(int p, boolean send) {
        int square = (13 * seat + p) % 52;
        boolean hit = false;
        for (int s = 0; s < 4 && p <= 50 && square % 13 != 0; s++) {
            for (int t = 0; t < 4 && s != seat; t++) {
                if (pos[s][t] >= 0 && pos[s][t] <= 50 && (13 * s + pos[s][t]) % 52 == square) {
                    hit = true;
                    pos[s][t] = send ? -1 : pos[s][t];
                }
            }
        }
        return hit;
    }

    /**
     * The token the computer moves for the last roll, or -1 if none can move: one that captures,
     * else one that reaches home, else one that leaves the yard, else the one furthest along.
     */
    int choose() {
        int best = -1, bestScore = -1;
        for (int t = 0; t < 4; t++) {
            int p = pos[seat][t];
            if (!canMove(t)) {
                continue;
            }
            int score = p < 0 ? 200 : capture(p + roll, false) ? 400 : p + roll == HOME ? 300 : p;
            if (score > bestScore) {
                best = t;
                bestScore = score;
            }
        }
        return best;
    }

    private void nextSeat() {
        int i = 0;
        while (seats[i] != seat) {
            i++;
        }
        seat = seats[(i + 1) % seats.length];
    }

    /** Redraws and, on a computer seat's turn, posts its next step after a pause. */
    private void changed() {
        invalidate();
        handler.removeCallbacks(computerStep);
        if (winner < 0 && computerTurn()) {
            handler.postDelayed(computerStep, PAUSE);
        }
    }

    /** Says whose turn it is, or who won. */
    String status() {
        return winner >= 0 ? NAMES[winner] + " wins!" : NAMES[seat] + (rolled ? " moves" : " rolls");
    }

    /** The centre of token t of seat s, in grid cells. */
    float[] spot(int s, int t) {
        int p = pos[s][t], turns = s;
        float x, y;
        if (p < 0) {
            x = 2 + 2 * (t % 2);
            y = 11 + 2 * (t / 2);
        } else if (p > 50) {
            x = p == HOME ? 6.9f + 0.4f * t : 7.5f;
            y = p == HOME ? 8.75f : 64.5f - p;
        } else {
            int g = 13 * s + p, j = g % 13;
            turns = g / 13;
            x = j < 5 ? 6.5f : j < 11 ? 10.5f - j : 0.5f;
            y = j < 5 ? 13.5f - j : j < 11 ? 8.5f : 18.5f - j;
        }
        for (int i = 0; i < turns % 4; i++) {
            float old = x;
            x = 15 - y;
            y = old;
        }
        return new float[]{x, y};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(computerStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = getWidth() / 15f, mid = getWidth() / 2f;
        canvas.drawColor(Color.WHITE);
        for (int s = 0; s < 4; s++) {
            // Each seat's quarter is drawn as the bottom-left one, turned clockwise by the seat.
            canvas.save();
            canvas.rotate(90 * s, mid, mid);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[s]);
            canvas.drawRect(0, 9 * c, 6 * c, 15 * c, paint);
            canvas.drawRect(7 * c, 9 * c, 8 * c, 14 * c, paint);
            canvas.drawRect(6 * c, 13 * c, 7 * c, 14 * c, paint);
            Path centre = new Path();
            centre.moveTo(6 * c, 9 * c);
            centre.lineTo(9 * c, 9 * c);
            centre.lineTo(mid, mid);
            canvas.drawPath(centre, paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(c, 10 * c, 5 * c, 14 * c, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            for (int i = 0; i < 18; i++) {
                canvas.drawRect((6 + i % 3) * c, (9 + i / 3) * c, (7 + i % 3) * c, (10 + i / 3) * c, paint);
            }
            canvas.restore();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[roll > 0 ? roller : seat]);
        canvas.drawRoundRect(new RectF(6.25f * c, 6.25f * c, 8.75f * c, 8.75f * c), c / 4, c / 4, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(c);
        canvas.drawText(roll > 0 ? String.valueOf(roll) : "?", mid, 7.7f * c, paint);
        paint.setTextSize(c * 0.3f);
        canvas.drawText(status(), mid, 8.2f * c, paint);
        for (int s : seats) {
            for (int t = 0; t < 4; t++) {
                float[] at = spot(s, t);
                RectF token = new RectF((at[0] - 0.4f) * c, (at[1] - 0.4f) * c, (at[0] + 0.4f) * c, (at[1] + 0.4f) * c);
                if (markers[s] != null) {
                    canvas.drawBitmap(markers[s], null, token, null);
                } else {
                    paint.setColor(colors[s]);
                    canvas.drawOval(token, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.BLACK);
                    canvas.drawOval(token, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
            }
        }
    }

    /** A tap on the die rolls; a tap on a movable token of the seat whose turn it is moves it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || computerTurn() || getWidth() == 0) {
            return true;
        }
        float x = event.getX() * 15 / getWidth(), y = event.getY() * 15 / getWidth();
        if (x >= 6 && x < 9 && y >= 6 && y < 9) {
            roll();
        }
        for (int t = 0; t < 4 && rolled; t++) {
            float[] at = spot(seat, t);
            if (Math.abs(at[0] - x) < 0.5f && Math.abs(at[1] - y) < 0.5f && move(t)) {
                break;
            }
        }
        return true;
    }
}
