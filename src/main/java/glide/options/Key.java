/*
 * Defines a cache key: implementers write their identity into a MessageDigest and redeclare equals
 * and hashCode so that equal keys match.
 */
package glide.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 缓存键。
 */
public interface Key {

    /**
     * UTF-8
     */
    Charset charset = Charset.forName("UTF-8");

    /**
     * 使用此键更新摘要
     * @param messageDigest
     */
    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

}
