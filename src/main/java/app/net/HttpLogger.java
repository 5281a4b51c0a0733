package app.net;

/**
 * Messages passed to a are dropped, so nothing is printed even though RetrofitClient sets level
 * BODY.
 */
public class HttpLogger implements k.j0.a_2.b_2 {
    public HttpLogger(RetrofitClient client) {
    }

    @Override
    public void a(String message) {
        // 日志输出被丢弃
    }
}
