package unnamed;

/**
 * A fixed bitwise network run over the state object its implementation was built with. The
 * results are written into that state; the two byte arrays are not read or written.
 */
public interface BlockProcessor {
    void transform(byte[] input, byte[] output);
}
