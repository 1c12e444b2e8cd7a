// Stand-in for the ad server's SOAP service (get_advdetail), for tests on this machine: an HTTP
// server on 127.0.0.1 that answers as a .NET service does, with the values it was given, or with
// a soap Fault when told to. Clients reach it through http.proxyHost/http.proxyPort.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdServerStandIn {

    static final Pattern PACKAGE_NAME = Pattern.compile("<packagename[^>]*>([^<]*)</packagename>");

    final HttpServer server;
    /** The strings that get_advdetail answers with. */
    public volatile String[] values = {};
    /** When set, every call is answered with a soap Fault. */
    public volatile boolean fault;
    /** The packagename parameter of the last call. */
    public volatile String packagename;

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = PACKAGE_NAME.matcher(request);
        packagename = m.find() ? m.group(1) : null;
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        StringBuilder body = new StringBuilder();
        int status = 200;
        if (fault || action == null || !action.contains("get_advdetail")) {
            status = 500;
            body.append("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>get_advdetail failed</faultstring></soap:Fault>");
        } else {
            body.append("<get_advdetailResponse xmlns=\"ns_advmanagement\"><get_advdetailResult>");
            for (String value : values) {
                body.append("<string>").append(value).append("</string>");
            }
            body.append("</get_advdetailResult></get_advdetailResponse>");
        }
        byte[] answer = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer);
        }
    }
}
