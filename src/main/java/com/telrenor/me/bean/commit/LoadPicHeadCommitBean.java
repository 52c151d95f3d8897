package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class LoadPicHeadCommitBean {
}
