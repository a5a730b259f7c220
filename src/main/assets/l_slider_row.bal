{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 160, "color": "#FFFFFFFF"},
  {"name": "asviewpager1", "type": "asviewpager", "parent": "pnl_bk", "left": 0, "top": 0, "width": "100%", "height": 128, "event": "pb"},
  {"name": "pnl_1", "type": "Panel", "parent": "pnl_bk", "left": 0, "top": 128, "width": "100%", "height": 32, "color": "#FFFFF8E1"},
  {"name": "lbletelaresani", "type": "Label", "parent": "pnl_1", "left": 6, "top": 0, "width": "96%", "height": 32, "textSize": 11, "textColor": "#FF424242", "gravity": "right|center_vertical"}
]}
