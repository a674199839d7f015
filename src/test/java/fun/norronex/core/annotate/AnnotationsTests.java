/*
 * Starts the app on a fixed port and calls its rate-limited endpoint twice through a client
 * interface that the app itself implements. The test expects the second call to be refused.
 */
package fun.norronex.core.annotate;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.service.annotation.GetExchange;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class AnnotationsTests {

    @FeignClient(baseUrl = "http://localhost:8080")
    interface HelloClient {
        @GetExchange("/hello")
        void hello();
    }

    @SpringBootApplication
    @RestController
    static class HelloApp implements HelloClient {
        @Override
        @RateLimited(permitsPerSecond = 1)
        public void hello() {
        }
    }

    @FeginResource
    HelloClient helloClient;

    @Test
    void limitsCalls() {
        helloClient.hello();
        // The second call follows the first at once, well inside one second, so the limit of one
        // permit per second should turn it away with TooManyRequests.
        Assertions.assertThrows(HttpClientErrorException.TooManyRequests.class, helloClient::hello);
    }

}
