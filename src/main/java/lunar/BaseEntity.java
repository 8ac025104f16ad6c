package lunar;

import java.io.Serializable;

/**
 * Common base of the server entities.
 */
public class BaseEntity implements Serializable {
}
