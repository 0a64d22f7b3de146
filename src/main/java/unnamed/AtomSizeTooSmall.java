/*
 * Reports an atom whose size is smaller than its minimum header size, carrying the atom type, size
 * and minimum as an Outcome.
 */
package unnamed;

public final class AtomSizeTooSmall implements Outcome {
    public final int kind;
    public int atomType;
            public long size;
            public int minHeaderSize;

            public AtomSizeTooSmall(int atomType, int minSize, long size) {
                kind = 0;
                this.atomType = atomType;
                this.size = size;
                this.minHeaderSize = minSize;
            }

            @Override
            public String toString() {
                // Only the three-argument constructor sets kind 0; the no-argument one sets kind
                // 1, so toString then falls back to the default form.
                switch (kind) {
                    case 0:
            return TextUtil.appendIntAndSuffix(new StringBuilder("AtomSizeTooSmall{type=").append(Atoms.typeName(atomType)).append(", size=").append(size)
                    .append(", minHeaderSize="), minHeaderSize, "}");
                    default:
                        return super.toString();
                }
            }

            public AtomSizeTooSmall() {
                kind = 1;
            }

}
