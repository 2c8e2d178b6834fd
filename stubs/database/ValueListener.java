// Stand-in for the realtime database's value listener.
package database;

import snapshot.DataSnapshot;

public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
