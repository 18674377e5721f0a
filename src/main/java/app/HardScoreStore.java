/*
 * Keeps the hard-mode scores in a record store separate from the easy ones, each record holding a
 * single int. saveScore appends, loadScores rebuilds the static arrays recordIds and scores from
 * all records, and deleteScore drops one record by id. Callers must reload before the arrays show
 * a save or a delete. Each method opens and closes the store on its own, and failures are only
 * printed.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class HardScoreStore {
  private String storeName;
  private RecordStore store;
  public static int recordIds[];
  public static int scores[];
  public HardScoreStore(){
    this.storeName = "Flower Pair hard";
    try{
      store= RecordStore.openRecordStore(storeName, true);
      store.closeRecordStore();
    }catch(Exception rserr){
      System.out.println("Exception in Open RecordStore.");
    }
  } 
  public void saveScore(int score) {
    try{
     store= RecordStore.openRecordStore(this.storeName, true);
     ByteArrayOutputStream bout = new ByteArrayOutputStream();
     DataOutputStream dos = new DataOutputStream(bout);
     
     // Four big-endian bytes are written, so a score of 1000 is stored as 0, 0, 3, 232.
     dos.writeInt(score);
     dos.flush();
     byte data[]= bout.toByteArray();
     // Each call adds a new record with a fresh id; equal scores are kept as separate entries.
     store.addRecord(data, 0, data.length);
     bout.reset();
     bout.close();
     dos.close();
     store.closeRecordStore();
    }catch(Exception rserr){
      System.out.println("Exception in saving record into RMS.");
    }
  }
  public void loadScores(){
    try{
     store =RecordStore.openRecordStore(this.storeName, true);
     RecordEnumeration all = store.enumerateRecords(null, null, true);
     // This counts the records of the store opened just above; calling it on a closed store would
     // give zero.
     int size = getRecordCount();
     scores=null;
     recordIds=null;
     recordIds= new int[size];
     scores= new int[size];
     int i=0;
            while(all.hasNextElement()){
                // Records arrive in enumeration order, not sorted by id, so pair scores[i] with
                // recordIds[i].
                final int id = all.nextRecordId();
                
                ByteArrayInputStream bais =
                    new ByteArrayInputStream(store.getRecord(id));
                DataInputStream dis = new DataInputStream(bais);
                
                recordIds[i]=id;
                // A record with fewer than four bytes throws here, leaving later array slots at
                // their default of zero.
                scores[i]= dis.readInt();
                i++;
            }
      store.closeRecordStore(); 
    }catch(Exception rserr){
      System.out.println("Exception in reading record Hard into RMS."+rserr);
    }
  }
  public void deleteScore(int idKey) {
    try{
      store =RecordStore.openRecordStore(this.storeName, true);
      RecordEnumeration all= store.enumerateRecords(null,null, true);
      if(all.numRecords() > 0){
          while(all.hasNextElement()){
              final int id= all.nextRecordId();
              // Since ids are unique, at most one record is removed per call.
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
      // Any error reading the size yields zero.
      count =0;
    }
    return count;
  }
}
