package app.net;

/**
 * The run-time setting of the app's server. The system property peltavik.server (for example
 * http://127.0.0.1:8790) takes the place of the scheme and host of the given server URLs:
 * service.example, api.example, sync.example, the OSS endpoint, the media addresses of uploads and
 * the static map picture. Unset, the given URLs stand.
 */
public final class ServerHost {

    public static String url(String given) {
        String server = System.getProperty("peltavik.server");
        if (server == null || server.isEmpty()) {
            return given;
        }
        return given.replaceFirst("^https?://[^/]+", server);
    }
}
