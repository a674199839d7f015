/*
 * Answers a request with status 429 and stops it when its handler method carries RateLimited and
 * was last let through less than one permit interval ago. The map holds, for each Method, the
 * nanoTime of the last accepted call, and every request shares it.
 */
package fun.norronex.core.interceptor;

import fun.norronex.core.annotate.RateLimited;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.util.concurrent.ConcurrentHashMap;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

public class WebHandlerInterceptor implements HandlerInterceptor {

    private final ConcurrentHashMap<Object, Long> lastPassed = new ConcurrentHashMap<>();

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (handler instanceof HandlerMethod handlerMethod) {
            RateLimited rateLimited = handlerMethod.getMethodAnnotation(RateLimited.class);
            long now = System.nanoTime();
            // merge keeps the stored time when the call is too soon, so any result other than now
            // means reject. With permitsPerSecond 1 the interval is 1e9 ns, so a call 0.3 s after
            // an accepted one gets 429.
            if (rateLimited != null && lastPassed.merge(handlerMethod.getMethod(), now, (last, next) -> next - last < 1e9 / rateLimited.permitsPerSecond() ? last : next) != now) {
                response.setStatus(429);
                return false;
            }
        }
        return true;
    }

}
