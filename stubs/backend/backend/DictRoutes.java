// Part of the stand-in replacement for the app's backend server (which can't be had here).
// DictRoutes: the system dictionaries (hobby, visualizeLabel...) as TagBean lists.
package backend;

class DictRoutes {
    static void register(Backend backend, final Store store) {
        // unknown type -> empty list
        backend.route("system-dict/type", req -> store.dict(req.param("type")));
    }
}
