/*
 * Loads every record of the "Bubble Shooting" record store into three static parallel arrays, so
 * other code can read the settings after a load without holding an instance. The constructor only
 * makes sure the store exists. Each later call opens the store, works on it and closes it again.
 * deleteRecord removes a record by id, and the arrays reflect that only after the next loadRecords
 * call.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Reads the saved settings from the RMS store "Bubble Shooting". Each record holds two booleans, one
 * byte each: sound, then vibration.
 */
public final class BubbleGameStore {
  String storeName;
  RecordStore store;
  /**
   * recordIds[i], soundFlags[i] and vibrationFlags[i] describe the same record and are replaced
   * together.
   */
  public static int recordIds[];
  public static boolean soundFlags[];
  public static boolean vibrationFlags[];
  public BubbleGameStore(){
    this.storeName = "Bubble Shooting";
    try{
      store= RecordStore.openRecordStore(storeName, true);
      store.closeRecordStore();
    }catch(Exception rserr){
      System.out.println("Exception in Open RecordStore.");
    }
  } 
  public void loadRecords(){
    try{
     store =RecordStore.openRecordStore(this.storeName, true);
     RecordEnumeration all = store.enumerateRecords(null, null, true);
     // This must run after the open above, because getRecordCount reads the open store; on a
     // closed store it would report zero and leave empty arrays.
     int size = getRecordCount();
     soundFlags=null;
     recordIds=null;
     vibrationFlags=null;
     // A store with no records gives arrays of length zero, and the loop below then does nothing.
     recordIds= new int[size];
     soundFlags= new boolean[size];
     vibrationFlags= new boolean[size];
     int i=0;
            while(all.hasNextElement()){
                // Entries are filled in enumeration order, which with no comparator is not sorted
                // by id, so index i is not the record id.
                int id = all.nextRecordId();
                
                ByteArrayInputStream bais =
                    new ByteArrayInputStream(store.getRecord(id));
                DataInputStream dis = new DataInputStream(bais);
                
                recordIds[i]= id;
                // The read order, sound and then vibration, must match the order the bytes
                // were written.
                soundFlags[i]= dis.readBoolean();
                // A record shorter than two bytes makes readBoolean throw, which ends the load
                // with the arrays only partly filled.
                vibrationFlags[i]= dis.readBoolean();
                i++;
            }
      store.closeRecordStore(); 
    }catch(Exception rserr){
      System.out.println("Exception in reading record into RMS."+rserr);
    }
  }
  
  public void deleteRecord(int idKey) {
    try{
      store =RecordStore.openRecordStore(this.storeName, true);
      RecordEnumeration all= store.enumerateRecords(null,null, true);
      if(all.numRecords() > 0){
          while(all.hasNextElement()){
              int id= all.nextRecordId();
              // Record ids are unique within a store, so at most one record matches, and an id
              // that is not present changes nothing.
              if(idKey == id){
                store.deleteRecord(id);
              }
          }
      }
      store.closeRecordStore();
    }catch(Exception rserr){
      System.out.println("Exception in deleting record into RMS.");
    }
  }
  
  private int getRecordCount(){
    int count= 0;
    try{
      count =store.getNumRecords();
      
    }catch(Exception rserr){
      // Any failure, such as the store not being open, is reported as zero records.
      count =0;
    }
    return count;
  }
}
