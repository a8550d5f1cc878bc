/*
 * Empty subclass of the GeTui SDK PushService that inherits all its behaviour.
 */
package xiang.ai.chen2.ww.push;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
