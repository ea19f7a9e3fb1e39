/*
 * Checks that HeadersBuilder.removeByName drops every name/value pair whose name matches
 * regardless of case, and that toHeaders keeps the remaining pairs in their order. The list from
 * getNamesAndValues holds names and values alternately, and it is filled directly here.
 */
package headers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import okhttp3.Headers;

import org.junit.Test;

public class HeadersBuilderTest {
    @Test
    public void removesEveryPairOfANameInAnyCaseAndBuildsTheRestInOrder() {
        HeadersBuilder builder = new HeadersBuilder(1);
        builder.getNamesAndValues().addAll(Arrays.asList(
                "Host", "example.com", "X-Token", "a", "x-token", "b", "Accept", "*/*"));
        builder.removeByName("X-TOKEN");
        Headers headers = builder.toHeaders();
        assertEquals(2, headers.size());
        assertEquals("Host", headers.name(0));
        assertEquals("example.com", headers.value(0));
        assertEquals("Accept", headers.name(1));
        assertEquals("*/*", headers.get("accept"));
        assertEquals(null, headers.get("X-Token"));
    }
}
