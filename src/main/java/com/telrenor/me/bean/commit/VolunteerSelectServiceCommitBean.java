package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class VolunteerSelectServiceCommitBean {
}
