package app.random;

import checks.Checks;
import platform.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The generator belongs to the calling thread; never pass it to other threads.
 */
public final class RandomProvider extends PlatformRandom {
   @Override
   public Random getRandom() {
      Random random = ThreadLocalRandom.current();
      Checks.checkNotNullExpressionValue(random, "current()");
      return random;
   }
}
