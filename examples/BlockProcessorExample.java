import com.google.android.gms.internal.ads.zzbn;
import unnamed.BitsliceSbox;
import unnamed.BlockProcessor;
import unnamed.ConstructorTag;
import unnamed.Permutation;
import unnamed.StatePermutation;

/**
 * Sets a few state words, runs the three block processors over one shared zzbn and prints the
 * words before and after. Run from the project root after `mvn -q compile`:
 * java -cp target/classes examples/BlockProcessorExample.java
 */
public class BlockProcessorExample {
    public static void main(String[] args) {
        zzbn state = new zzbn();
        state.a = 0x0123456789abcdefL;
        state.b = 0xfedcba9876543210L;
        state.N = -1L;
        state.z = 0x00ff00ff00ff00ffL;
        print("before", state);
        BlockProcessor[] processors = {
            new BitsliceSbox(state, new ConstructorTag()),
            new Permutation(state, new ConstructorTag()),
            new StatePermutation(state, new ConstructorTag())
        };
        for (BlockProcessor p : processors) {
            p.transform(null, null); // the byte arrays are ignored; the results land in state
            print("after " + p.getClass().getSimpleName(), state);
        }
    }

    private static void print(String label, zzbn s) {
        System.out.printf("%-24s a=%016x b=%016x N=%016x z=%016x%n", label, s.a, s.b, s.N, s.z);
    }
}
