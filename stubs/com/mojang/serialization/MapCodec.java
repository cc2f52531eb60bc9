// Stand-in for DataFixerUpper's MapCodec; the stand-in reads and writes no block data through codecs.
package com.mojang.serialization;

public class MapCodec<A> {
}
