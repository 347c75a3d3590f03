package unnamed;

/**
 * Passed to the public constructors of the block processors; it carries nothing and is not kept.
 */
public final class ConstructorTag {
}
