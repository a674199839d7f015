/*
 * Registers WebHandlerInterceptor with Spring MVC and, as a bean post-processor, injects HTTP
 * client proxies into every field marked FeginResource before each bean initializes, using the
 * base URL from the field type's FeignClient annotation.
 */
package fun.norronex.core.config;

import fun.norronex.core.annotate.FeginResource;
import fun.norronex.core.annotate.FeignClient;
import fun.norronex.core.interceptor.WebHandlerInterceptor;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.client.RestClient;
import org.springframework.web.client.support.RestClientAdapter;
import org.springframework.web.service.invoker.HttpServiceProxyFactory;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

public class WebConfig implements WebMvcConfigurer, BeanPostProcessor {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new WebHandlerInterceptor());
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) {
        ReflectionUtils.doWithFields(bean.getClass(), field -> {
            // Requires the field's declared type to be annotated FeignClient, because
            // getAnnotation returns null otherwise.
            String baseUrl = field.getType().getAnnotation(FeignClient.class).baseUrl();
            field.setAccessible(true);
            // A new RestClient, factory and proxy are built for each field, so two fields of one
            // type get separate proxies.
            field.set(bean, HttpServiceProxyFactory.builderFor(RestClientAdapter.create(RestClient.create(baseUrl))).build().createClient(field.getType()));
        }, field -> field.isAnnotationPresent(FeginResource.class));
        return bean;
    }

}
