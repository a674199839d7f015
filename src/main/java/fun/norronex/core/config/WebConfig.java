package fun.norronex.core.config;

import fun.norronex.core.interceptor.WebHandlerInterceptor;

import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

public class WebConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // A new instance per call; without path patterns it applies to every request path.
        registry.addInterceptor(new WebHandlerInterceptor());
    }

}
