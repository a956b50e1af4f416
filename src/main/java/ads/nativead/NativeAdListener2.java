/*
 * Callback for native ads carrying an action kind, a status code or a message.
 */
package ads.nativead;

public interface NativeAdListener2 {
    void onAdAction(int kind);
    void onAdStatus(int status);
    void onAdMessage(String message);
}
