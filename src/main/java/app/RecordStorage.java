/*
 * Stores scores in a RecordStore as one 4-byte big-endian int per record. saveScore appends a
 * record, loadScores reads all of them into the static arrays, and deleteScore removes one by
 * record id. Each method opens the store, does its work and closes it, reusing the store field.
 * countRecords depends on that field being open when it is called.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Medium-mode scores go into the "Flower Pair" record store, one int per record. loadScores fills
 * the static id and score arrays in matching order.
 */
public final class RecordStorage
{	private RecordStore store;
	private String storeName;
	public static int[] recordIds;
	public static int[] recordScores;
	
	public RecordStorage()
	{
		storeName = "Flower Pair";
		try
		{
			// Opening with create set to true and closing at once makes sure the store exists
			// before any save or load.
			store = RecordStore.openRecordStore(storeName, true);
			store.closeRecordStore();
		}catch(Exception exception)
		{
			System.out.println("Exception in Open RecordStore.");
		}
	}

	public final void saveScore(int score)
	{
		try
		{
			store = RecordStore.openRecordStore(storeName, true);
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			DataOutputStream dataStream = new DataOutputStream(byteStream);
			dataStream.writeInt(score);
			dataStream.flush();
			byte bytes[] = byteStream.toByteArray();
			// Each call adds a new record, so repeated saves accumulate rather than overwrite.
			store.addRecord(bytes, 0, bytes.length);
			byteStream.reset();
			byteStream.close();
			dataStream.close();
			store.closeRecordStore();
		}
		catch(Exception exception)
		{
			System.out.println("Exception in saving record into RMS.");
		}
	}

	public final void loadScores()
	{
		try
		{
			store = RecordStore.openRecordStore(storeName, true);
			// No filter or comparator, so the order follows the enumeration rather than score or
			// id; recordIds[i] and recordScores[i] still belong to the same record.
			RecordEnumeration records = store.enumerateRecords(null, null, true);
			// The array size comes from the store opened just above; if getNumRecords throws,
			// countRecords gives 0.
			int num = countRecords();
			recordScores = null;
			recordIds  = null;
			recordIds  = new int[num];
			recordScores = new int[num];
			int i = 0;
			while (records.hasNextElement()) {
				int recordId = records.nextRecordId();
				ByteArrayInputStream byteinputstream = new ByteArrayInputStream(store.getRecord(recordId));
				DataInputStream datainputstream = new DataInputStream(byteinputstream);
				recordIds[i] = recordId;
				recordScores[i] = datainputstream.readInt();
				i = i + 1;
			}
			store.closeRecordStore();

		} catch (Exception e) {
			System.out.println("Exception in reading record into RMS." + e);
		}
	}
	public final void deleteScore(int recordId) {

		try {
			store = RecordStore.openRecordStore(storeName, true);
			// Every id is compared, so a recordId that is not in the store deletes nothing.
			RecordEnumeration records = store.enumerateRecords(null, null, true);
			if (records.numRecords() > 0)
			{
				while (records.hasNextElement())
				{
					int current = records.nextRecordId();
					if (recordId == current)
						store.deleteRecord(current);
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception in deleting record into RMS.");
		}

	}

	private int countRecords() {
		int count = 0;
		try {
			count = store.getNumRecords();
		} catch (Exception e) {

		}

		return count;
	}

}
