/*
 * Tests three BlockProcessor kinds, each built over a zzbn state whose long fields are read and
 * written through reflection. state() loads a word array into a new zzbn and words() reads it back
 * in FIELDS order, so run() gives one processor's result on a separate copy. The tests check that
 * transform rewrites the state in place, leaves its byte arrays alone, handles each of the 64 bit
 * positions separately, and that processors over one state see each other's writes in call order.
 * The Random is seeded with 6, so every run draws the same words.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.ads.zzbn;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class BlockProcessorTest {
    /**
     * Each maker builds a new processor over the state it is handed; the tests go through them in
     * list order.
     */
    private static final List<Function<zzbn, BlockProcessor>> MAKERS = List.of(
        s -> new BitsliceSbox(s, new ConstructorTag()),
        s -> new Permutation(s, new ConstructorTag()),
        s -> new StatePermutation(s, new ConstructorTag()));
    /**
     * Holds every declared long field of zzbn; state() and words() both index this one array, so
     * word i always maps to FIELDS[i].
     */
    private static final Field[] FIELDS = Arrays.stream(zzbn.class.getDeclaredFields())
        .filter(f -> f.getType() == long.class).toArray(Field[]::new);

    private final Random random = new Random(6);

    @Test
    public void transformRewritesTheCallersStateInPlace() {
        for (Function<zzbn, BlockProcessor> maker : MAKERS) {
            long[] words = randomWords();
            zzbn state = state(words);
            maker.apply(state).transform(null, null);
            // Random words make an unchanged result unlikely, so this fails if transform works on
            // a copy of the state.
            assertFalse(Arrays.equals(words, words(state)));
        }
    }

    @Test
    public void byteArraysAreNeitherReadNorWritten() {
        for (Function<zzbn, BlockProcessor> maker : MAKERS) {
            long[] words = randomWords();
            byte[] input = new byte[64], output = new byte[64];
            random.nextBytes(input);
            random.nextBytes(output);
            byte[] inputCopy = input.clone(), outputCopy = output.clone();
            zzbn state = state(words);
            maker.apply(state).transform(input, output);
            // Filled arrays must give the same words as run() does with nulls, and both arrays
            // must keep their random contents.
            assertArrayEquals(run(maker, words), words(state));
            assertArrayEquals(inputCopy, input);
            assertArrayEquals(outputCopy, output);
        }
    }

    /* Bit k of every result depends only on bit k of the state: the other bits are randomised. */
    @Test
    public void bitLanesAreIndependent() {
        for (Function<zzbn, BlockProcessor> maker : MAKERS) {
            long[] words = randomWords();
            long[] expected = run(maker, words);
            for (int k = 0; k < 64; k++) {
                // Only bit k is set here; for example, k = 3 gives 8.
                long lane = 1L << k;
                long[] slice = new long[words.length];
                for (int i = 0; i < words.length; i++) {
                    // Keeps bit k of each word and randomises every other bit; & binds tighter
                    // than |, so this is (words & lane) | (random & ~lane).
                    slice[i] = words[i] & lane | random.nextLong() & ~lane;
                }
                long[] got = run(maker, slice);
                for (int i = 0; i < words.length; i++) {
                    // Only bit k is compared, and the message names the field and the lane.
                    assertEquals(FIELDS[i].getName() + " lane " + k, expected[i] & lane, got[i] & lane);
                }
            }
        }
    }

    @Test
    public void processorsOverOneStateSeeEachOthersResults() {
        long[] expected = randomWords();
        zzbn shared = state(expected);
        // All three processors wrap the same zzbn object.
        List<BlockProcessor> processors = MAKERS.stream().map(m -> m.apply(shared)).toList();
        for (int round = 0; round < 2; round++) {
            for (int p = 0; p < MAKERS.size(); p++) {
                // Replays the same maker on a copy to advance expected, so the shared state must
                // match after each of the six steps.
                expected = run(MAKERS.get(p), expected);
                processors.get(p).transform(null, null);
                assertArrayEquals(expected, words(shared));
            }
        }
    }

    private static long[] run(Function<zzbn, BlockProcessor> maker, long[] words) {
        zzbn state = state(words);
        maker.apply(state).transform(null, null);
        return words(state);
    }

    private long[] randomWords() {
        return random.longs(FIELDS.length).toArray();
    }

    private static zzbn state(long[] words) {
        zzbn state = new zzbn();
        try {
            for (int i = 0; i < FIELDS.length; i++) {
                FIELDS[i].setLong(state, words[i]);
            }
        } catch (IllegalAccessException e) {
            // Turns a reflection failure into a test failure.
            throw new AssertionError(e);
        }
        return state;
    }

    private static long[] words(zzbn state) {
        long[] words = new long[FIELDS.length];
        try {
            for (int i = 0; i < FIELDS.length; i++) {
                words[i] = FIELDS[i].getLong(state);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return words;
    }
}
