/*
 * Supplies the calling thread's ThreadLocalRandom as the backing java.util.Random for Kotlin's
 * AbstractPlatformRandom, checking that it is non-null.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends AbstractPlatformRandom {
   @Override
   public Random getImpl() {
      Random random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "current()");
      return random;
   }
}
