package fun.norronex.core.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @RateLimited 注解标识方法需要进行限流控制
 *
 * permitsPerSecond 表示每秒钟允许的请求次数
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RateLimited {

    /**
     * 每秒请求次数，默认为0
     * @return permitsPerSecond
     */
    int permitsPerSecond() default 0;
}
