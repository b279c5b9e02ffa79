/*
 * Opens the CPU details screen from the dashboard's device-info card and checks its feature list
 * against the host's /proc/cpuinfo, then checks the memory bar against a faked memory reading. The
 * list check compares the item count, the name and value text of the first two rows, and their
 * background colours.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.software.upgrade.coderstudio.appupdate.activities.CpuDetails;
import com.softwareupdate.phoneupdate.updateallapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CpuDetailsTest {

    @Test
    public void showsCpuFeaturesAndMemoryUse() throws Exception {
        CpuDetails screen = Screens.open(Screens.launch(), R.id.device_info_cardview, CpuDetails.class);
        List<String> lines = Files.readAllLines(Paths.get("/proc/cpuinfo"));
        // Only lines with a colon count as feature rows, so lines without one, such as blank
        // separators, are dropped before the counts are compared; the loop below needs at least
        // two such lines.
        lines.removeIf(line -> !line.contains(":"));
        RecyclerView list = screen.findViewById(R.id.cpuFeatureList);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(lines.size(), adapter.getItemCount());
        int[] colours = {R.color.colorDriver, R.color.colorWhite};
        // Row 0 should use colorDriver and row 1 colorWhite, so these two positions cover both
        // background colours.
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
            adapter.onBindViewHolder(holder, position);
            String line = lines.get(position);
            // The name is the text before the first colon and the value the text after it, both
            // trimmed; a line "model name\t: X" gives "model name" and "X".
            assertEquals(line.substring(0, line.indexOf(':')).trim(),
                    ((TextView) holder.itemView.findViewById(R.id.tv_cpu_feature_name)).getText().toString());
            assertEquals(line.substring(line.indexOf(':') + 1).trim(),
                    ((TextView) holder.itemView.findViewById(R.id.tv_cpu_feature_value)).getText().toString());
            assertEquals(screen.getResources().getColor(colours[position]),
                    ((ColorDrawable) holder.itemView.getBackground()).getColor());
        }

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Advancing the looper 600 ms lets any update the screen posted within that time run; with
        // 1000 of 4000 bytes available, 3000 are used, so the bar should read 3000 * 100 / 4000 =
        // 75.
        shadowOf(screen.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(75, screen.memoryProgress.getProgress());
    }
}
