/*
 * Runtime marker on an interface type supplying the base URL from which WebConfig builds that
 * interface's HTTP client proxy.
 */
package fun.norronex.core.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FeignClient {

    /**
     * 定义请求URL的前缀，例如 https://api.example.com
     */
    String baseUrl();

}
