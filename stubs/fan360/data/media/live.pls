[playlist]
NumberOfEntries=2
File1=http://stream.example.org/game
Title1=Game radio
File2=http://stream.example.org/game-backup
Title2=Game radio (backup)
Version=2
