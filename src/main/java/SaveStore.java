/*
 * Mirrors twelve string settings to the CardGame record store. load lays whatever records exist
 * over the defaults and returns the live array rather than a copy, so a caller's changes reach
 * what save writes. set changes one slot, and save writes every slot back, replacing the records
 * that exist and appending the rest.
 */
import javax.microedition.rms.RecordStore;

/**
 * Keeps the settings in the record store, one record per slot. Slots are 1-based like the record
 * ids; load returns them as a 0-based array, so slot n is index n - 1.
 */
public class SaveStore {
	private static final String STORE_NAME = "CardGame";
	// 首次运行的默认值: 排行榜姓名为空, 分数为0, 音效开, 试用次数0
	private String[] slots = { "", "", "", "0", "0", "0", "", "", "", "", "1", "0" };

	public String[] load() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, false);
			// Stops at the shorter of the store and the array, so extra records are ignored and
			// missing ones keep their defaults.
			for (int id = 1; id <= store.getNumRecords() && id <= slots.length; id++) {
				byte[] data = store.getRecord(id);
				slots[id - 1] = data == null ? "" : new String(data, "UTF-8");
			}
			store.closeRecordStore();
		} catch (Exception e) {
			// No store yet: the defaults stand.
		}
		return slots;
	}

	public void set(String value, int slot) {
		slots[slot - 1] = value;
	}

	public void save() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			for (int id = 1; id <= slots.length; id++) {
				byte[] data = slots[id - 1].getBytes("UTF-8");
				if (id <= store.getNumRecords()) {
					store.setRecord(id, data, 0, data.length);
				} else {
					store.addRecord(data, 0, data.length);
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save error " + e);
		}
	}
}
