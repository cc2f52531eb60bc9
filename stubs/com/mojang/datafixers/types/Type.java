// Stand-in for DataFixerUpper's Type, named only as the data type a block entity type is built with.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
